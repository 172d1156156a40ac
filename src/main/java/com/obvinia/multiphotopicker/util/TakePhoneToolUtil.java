/*
 * Launches the picker activity for a result. The selection limit is stored in the static
 * ImageConstants.MAX_IMAGE_SIZE rather than sent as an extra, while the image count and the isCap
 * flag travel as intent extras.
 */
package com.obvinia.multiphotopicker.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;

import com.obvinia.multiphotopicker.activity.R;
import com.obvinia.multiphotopicker.activity.TakePhoneToolActivity;

public class TakePhoneToolUtil {
    @SuppressLint("NewApi")
    public static void startPhotoActivity(Activity mContext ,int maxImagecount ,int imagecoun , boolean isCap){
        ImageConstants.MAX_IMAGE_SIZE=maxImagecount;
        Intent intent = new Intent(mContext, TakePhoneToolActivity.class);
        intent.putExtra("mImageCount", imagecoun);
        intent.putExtra("isCap", isCap);
        // Request code ImageConstants.RETURN_DATA (3); the caller's onActivityResult must
        // match on it.
        mContext.startActivityForResult(intent, ImageConstants.RETURN_DATA);
        // Must follow startActivityForResult so that the slide animation applies to this launch.
        mContext.overridePendingTransition(R.anim.push_right_in,
                R.anim.push_left_out);
    }
}
