/*
 * Lists the device's image folders, gathered once in onCreate from a MediaStore query, and opens
 * ImageChooseActivity for the tapped folder with its file names and the remaining pick allowance.
 * loadBuckets fills the folder map and the ordered path list before the adapter is set, and the
 * adapter and the click listener both read them by list position. When the chooser comes back with
 * RESULT_OK and data, that intent is passed on unchanged and this screen closes as well, so the
 * caller receives the picks directly.
 */
package com.obvinia.multiphotopicker.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.obvinia.multiphotopicker.activity.entity.ImageLoader;
import com.obvinia.multiphotopicker.util.ImageConstants;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The device's image folders; choosing one opens ImageChooseActivity on its images, and the
 * images picked there go back to the caller.
 */
public class ImageBucketChooseActivity extends Activity {
	/**
	 * Maps a folder path to the names (not full paths) of its images, newest first; a folder is
	 * added only together with its first image.
	 */
	private Map<String, ArrayList<String>> mBuckets = new LinkedHashMap<String, ArrayList<String>>();
	/**
	 * Folder paths in first-seen order; adapter positions and click positions index this list.
	 */
	private List<String> mPaths = new ArrayList<String>();
	/**
	 * How many more images may be picked; it is passed through to ImageChooseActivity and is 0
	 * when the caller sent none.
	 */
	private int availableSize;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pa_act_image_bucket_choose);
		availableSize = getIntent().getIntExtra(ImageConstants.EXTRA_CAN_ADD_IMAGE_SIZE, 0);
		findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		((TextView) findViewById(R.id.tv_title)).setText(getString(R.string.str_photo_album));
		loadBuckets();
		ListView listView = (ListView) findViewById(R.id.list_view);
		listView.setAdapter(new BucketAdapter());
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				String path = mPaths.get(position);
				Intent intent = new Intent(ImageBucketChooseActivity.this, ImageChooseActivity.class);
				intent.putExtra(ImageConstants.EXTRA_BUCKET_NAME, new File(path).getName());
				intent.putExtra(ImageConstants.EXTRA_BUCKET_PATH, path);
				intent.putStringArrayListExtra(ImageConstants.EXTRA_IMAGE_LIST, mBuckets.get(path));
				intent.putExtra(ImageConstants.EXTRA_CAN_ADD_IMAGE_SIZE, availableSize);
				startActivityForResult(intent, ImageConstants.OPEN_PICTURE);
				overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
			}
		});
	}

	/** Groups the images in MediaStore by their folder, newest first. */
	private void loadBuckets() {
		// Only the file path column is read, newest modification first; a null cursor leaves both
		// collections empty.
		Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Images.Media.DATA }, null, null,
				MediaStore.Images.Media.DATE_MODIFIED + " DESC");
		if (cursor == null) {
			return;
		}
		while (cursor.moveToNext()) {
			File file = new File(cursor.getString(0));
			String folder = file.getParent();
			// Rows arrive newest first, so each folder first appears with its newest image, and
			// folders end up ordered by their most recent change.
			if (!mBuckets.containsKey(folder)) {
				mBuckets.put(folder, new ArrayList<String>());
				mPaths.add(folder);
			}
			// Only the name is kept; covers rebuild the full path as folder + "/" + name.
			mBuckets.get(folder).add(file.getName());
		}
		cursor.close();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled or empty return leaves this list open for another choice.
		if (resultCode == RESULT_OK && data != null) {
			setResult(RESULT_OK, data);
			finish();
		}
	}

	class BucketAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return mPaths.size();
		}

		@Override
		public Object getItem(int position) {
			return mPaths.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = View.inflate(ImageBucketChooseActivity.this, R.layout.pa_item_bucket_list, null);
			}
			String path = mPaths.get(position);
			List<String> images = mBuckets.get(path);
			((TextView) convertView.findViewById(R.id.title)).setText(new File(path).getName());
			((TextView) convertView.findViewById(R.id.count)).setText(images.size() + "");
			// Index 0 is the folder's newest image and always exists, because a folder is added
			// only with an image; the loader's thread count and order are fixed by whichever
			// caller creates it first.
			ImageLoader.getInstance(3, ImageLoader.Type.LIFO).loadImage(path + "/" + images.get(0),
					(ImageView) convertView.findViewById(R.id.cover));
			return convertView;
		}
	}
}
