/*
 * Compresses an image file on a background thread while a progress dialog is shown, then hands the
 * new path back on the thread that created the object. The constructor starts the work. The worker
 * posts a message with what 1 to the handler, which dismisses the dialog and calls back.
 */
package com.obvinia.multiphotopicker.activity.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.obvinia.multiphotopicker.util.CompressUtils;

import java.io.File;

@SuppressLint("HandlerLeak")
public class CutPhotoUtil {

	private CustomeProgressDialog pd;
	Activity context;
	public interface onCutPhotoUtil{
		void back(String path);
	}
	public onCutPhotoUtil cp;
	public CutPhotoUtil(Activity context,String path,onCutPhotoUtil cp) {
		
		// An empty path or a missing file returns early: no dialog, no thread, and the callback is
		// never called.
		if(TextUtils.isEmpty(path)){
			return;
		}
		File f=new File(path);
		if(!f.exists()){
			return;
		}
		
		this.cp=cp;
		this.context=context;
		pd = CustomeProgressDialog.show(context);
		new Thread(new Runnable() {

			@Override
			public void run() {
				String newpath=CompressUtils.getInstant(null).compressBitmap(path, null);
				Message msg=new Message();
				msg.what=1;
				msg.obj=newpath;
				handle.sendMessage(msg);
			}
		}).start();
		
	}
	
	
	public CutPhotoUtil(Activity context) {
		
	}
	/**
	 * The dialog is dismissed before the callback, which may finish the activity.
	 */
	Handler handle=new Handler(){

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				if(!context.isFinishing()&&pd!=null){
					pd.dismiss();
				}
				//回调压缩后的图片路径
				cp.back(msg.obj.toString());
				break;

			default:
				break;
			}
			
		}
		
	};
}
