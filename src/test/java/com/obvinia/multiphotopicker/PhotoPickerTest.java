/*
 * Drives the multi-photo picker under Robolectric through five cases: choosing photos from a
 * device folder and getting compressed copies back, selection and cell reuse in the choose screen,
 * PopupWindows.getList for picked, previewed and camera results, deletion in the zoom preview, and
 * the publish grid's add cell. MediaProvider stands in for the media store by listing the paths
 * held in images, and photo writes real JPEG files for those paths. ImageConstants.MAX_IMAGE_SIZE
 * is static, and three of the tests assign it before they use it.
 */
package com.obvinia.multiphotopicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bridalin.callserviceclient.AppTestBase;
import com.bridalin.callserviceclient.host.Host;
import com.bridalin.callserviceclient.ui.activity.AboutActivity;
import com.obvinia.multiphotopicker.activity.ImageChooseActivity;
import com.obvinia.multiphotopicker.activity.ImageZoomActivity;
import com.obvinia.multiphotopicker.activity.R;
import com.obvinia.multiphotopicker.activity.view.CutPhotoUtil;
import com.obvinia.multiphotopicker.activity.view.PopupWindows;
import com.obvinia.multiphotopicker.adapter.ImagePublishAdapter;
import com.obvinia.multiphotopicker.util.ImageConstants;
import com.obvinia.multiphotopicker.util.TakePhoneToolUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

public class PhotoPickerTest extends AppTestBase {
    /**
     * Static because Robolectric creates MediaProvider itself, so the provider can reach the paths
     * only through shared state; fill it before the picker queries.
     */
    static final List<String> images = new ArrayList<>();
    /**
     * Set by the CutPhotoUtil callback in the getList test, which polls for it instead of reading
     * it straight after getList returns.
     */
    private String compressed;

    /** The device's media store: the photos this test wrote. */
    public static class MediaProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        /**
         * Every argument is ignored. Any query on any Uri gets one DATA column with one row per
         * path in images, so two photos give two rows.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[] { MediaStore.Images.Media.DATA });
            for (String image : images) {
                cursor.addRow(new Object[] { image });
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Writes a 1600x1200 solid blue JPEG at quality 90 into DCIM/Camera and returns its path.
     * mkdirs creates the folder on first use, and every call writes into that same folder.
     */
    private static String photo(String name) throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        folder.mkdirs();
        File file = new File(folder, name);
        Bitmap bitmap = Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getPath();
    }

    @Test
    public void twoPhotosChosenFromADeviceFolderComeBackCompressed() throws Exception {
        // images outlives each test, so it is emptied before the two paths are added.
        images.clear();
        images.add(photo("a.jpg"));
        images.add(photo("b.jpg"));
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        Host host = open(AboutActivity.class);
        // The 9 passed here matches the maximum shown in the 完成(2/9) label checked below.
        TakePhoneToolUtil.startPhotoActivity(host.top(), 9, 0, false);
        host.settle();
        host.tap("btn_choose_from_device");
        // Both photos sit in DCIM/Camera, so the folder list has one row and its count reads 2.
        assertEquals(1, rows(host, "list_view"));
        assertEquals("2", text(host, "count"));
        host.item("list_view", 0);
        assertTrue(host.top() instanceof ImageChooseActivity);
        GridView grid = (GridView) host.find("grid_view");
        // Cells are selected by clicking their image view; two clicks give 2/9.
        grid.getChildAt(0).findViewById(R.id.image).performClick();
        grid.getChildAt(1).findViewById(R.id.image).performClick();
        assertEquals("完成(2/9)", text(host, "btn_commit"));
        host.tap("btn_commit");

        // Each returned path points into a non-empty compress_ file, not at a.jpg or b.jpg.
        assertTrue(host.top() instanceof AboutActivity);
        ArrayList<String> paths = host.lastResult.getStringArrayListExtra("picPaths");
        assertEquals(2, paths.size());
        for (String path : paths) {
            assertTrue(path.contains("multiphotopicker/compress_"));
            assertTrue(new File(path).length() > 0);
        }
    }

    @Test
    public void aFolderOpenedWithoutACountStartsEmptyAndARecycledCellLosesItsMark() {
        // Set first so that the 9 in the label does not depend on which test ran before this one.
        ImageConstants.MAX_IMAGE_SIZE = 9;
        Host host = open(ImageChooseActivity.class, new Intent().putExtra("buck_path", "/sdcard/DCIM")
                .putStringArrayListExtra("image_list", new ArrayList<>(Arrays.asList("a.jpg", "b.jpg"))));
        assertEquals("完成(0/9)", text(host, "btn_commit"));
        GridView grid = (GridView) host.find("grid_view");
        grid.getChildAt(0).findViewById(R.id.image).performClick();
        assertEquals("完成(1/9)", text(host, "btn_commit"));
        // Cell 0, just selected, is passed back as the convertView for position 1, which was never
        // picked. A null colour filter shows that the mark is cleared on reuse instead of being
        // carried over.
        View recycled = grid.getAdapter().getView(1, grid.getChildAt(0), grid);
        assertNull(((ImageView) recycled.findViewById(R.id.image)).getColorFilter());
    }

    @Test
    public void getListAppendsPickedReplacesPreviewedAndCompressesTheCameraPhoto() throws Exception {
        Activity activity = open(AboutActivity.class).top();
        ImageConstants.MAX_IMAGE_SIZE = 9;
        CutPhotoUtil.onCutPhotoUtil back = new CutPhotoUtil.onCutPhotoUtil() {
            @Override
            public void back(String path) {
                compressed = path;
            }
        };
        Intent picked = new Intent().putStringArrayListExtra("image_list", new ArrayList<>(Arrays.asList("/c.jpg")));
        List<String> list = new ArrayList<>(Arrays.asList("/a.jpg"));
        // With codes 1 and -1 the picked /c.jpg is appended, so [/a.jpg] becomes [/a.jpg, /c.jpg].
        assertEquals(Arrays.asList("/a.jpg", "/c.jpg"), PopupWindows.getList(1, -1, picked, list, activity, back));
        // With codes 2 and 2 the result is only the intent's list, [/c.jpg].
        assertEquals(Arrays.asList("/c.jpg"), PopupWindows.getList(2, 2, picked, list, activity, back));
        assertEquals(list, PopupWindows.getList(1, 0, null, list, activity, back));

        // Case 0 reads the camera photo from TAKE_PHOTO_PAHT, so a real JPEG is written there
        // first. The list comes back as given, and the compressed path arrives later through back.
        ImageConstants.TAKE_PHOTO_PAHT = photo("camera.jpg");
        assertEquals(list, PopupWindows.getList(0, -1, null, list, activity, back));
        waitUntil(() -> compressed != null);
        assertTrue(compressed.contains("compress_"));
    }

    @Test
    public void previewDeletesTheShownImage() {
        Host host = open(AboutActivity.class);
        // Deleting the shown image and committing leaves [/b.jpg], so /a.jpg was the one on
        // screen.
        PopupWindows.SeeBitPhoto(host.top(), new ArrayList<>(Arrays.asList("/a.jpg", "/b.jpg")));
        host.settle();
        assertTrue(host.top() instanceof ImageZoomActivity);
        host.tap("photo_bt_del").tap("photo_bt_commit");
        assertEquals(Arrays.asList("/b.jpg"), host.lastResult.getStringArrayListExtra("image_list"));
    }

    @Test
    public void publishGridEndsWithAnAddCellUntilFull() {
        Activity activity = open(AboutActivity.class).top();
        ImageConstants.MAX_IMAGE_SIZE = 3;
        List<String> list = new ArrayList<>(Arrays.asList("/a.jpg", "/b.jpg"));
        ImagePublishAdapter adapter = new ImagePublishAdapter(activity, list);
        // With a limit of 3, two images give 2 + 1 cells, the last being the add cell.
        assertEquals(3, adapter.getCount());
        ImageView add = adapter.getView(2, null, new LinearLayout(activity)).findViewById(R.id.item_grid_image);
        // Robolectric's drawable shadow records the resource id the drawable was built from.
        assertEquals(R.drawable.add_photo, shadowOf(add.getDrawable()).getCreatedFromResId());
        list.add("/c.jpg");
        // At 3 of 3 no add cell is expected, so the count stays 3 rather than rising to 4.
        assertEquals(3, adapter.getCount());
    }
}
