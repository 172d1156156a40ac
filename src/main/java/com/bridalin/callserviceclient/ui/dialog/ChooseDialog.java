/*
 * Bottom-anchored dialog offering up to three option rows plus a cancel row. It reports the choice
 * to onChooseListener as 1, 2, 3 or 0 and then closes. Constructors store optional labels that
 * onCreate uses to rename rows or hide the first two. Callers open it with showDialog so the
 * animation and bottom gravity are applied before show().
 */
package com.bridalin.callserviceclient.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.bridalin.callserviceclient.R;
import com.bridalin.callserviceclient.util.AppInfo;
import com.bridalin.callserviceclient.util.ImageUtil;

public class ChooseDialog extends Dialog implements OnClickListener{
	private Window window = null;
	public String str1,str2,str3;
	int type;
	onChooseListener listener;
	/**
	 * 回调值：1为第一项，2为相册，3为相机，0为取消
	 * @param context
	 * @param listener
	 */
	public ChooseDialog(Context context,onChooseListener listener) {
		super(context,R.style.MyDialog);
		this.listener = listener;
	}
	public ChooseDialog(Context context,onChooseListener listener,String str) {
		super(context,R.style.MyDialog);
		this.listener = listener;
		this.str3 = str;
	}
	/**
	 * Arguments fill the rows from the camera row upward: the first label goes to str3 (camera
	 * row) and the second to str2 (album row). str1 stays null, so the icon row is hidden.
	 */
	public ChooseDialog(Context context,onChooseListener listener,String str1,String str2) {
		super(context,R.style.MyDialog);
		this.listener = listener;
		this.str3 = str1;
		this.str2 = str2;
	}
	/**
	 * The third label lands in str1, the icon row. For example, ("A","B","C") puts C on the icon
	 * row, B on the album row and A on the camera row.
	 */
	public ChooseDialog(Context context,onChooseListener listener,String str1,String str2,String str3) {
		super(context,R.style.MyDialog);
		this.listener = listener;
		this.str3 = str1;
		this.str2 = str2;
		this.str1 = str3;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_choose);
		TextView mIcon = (TextView) findViewById(R.id.dialog_choose_icon);
		TextView mAlbum = (TextView) findViewById(R.id.dialog_choose_album);
		TextView mCamera = (TextView) findViewById(R.id.dialog_choose_camera);
		TextView mCancel = (TextView) findViewById(R.id.dialog_choose_cancel);
		mIcon.setOnClickListener(this);
		mAlbum.setOnClickListener(this);
		mCancel.setOnClickListener(this);
		mCamera.setOnClickListener(this);
		ViewGroup.LayoutParams params = mCancel.getLayoutParams();
		// The cancel row spans the screen width less 20dp.
		params.width = AppInfo.getWidth() - ImageUtil.dip2px(getContext(), 20);
		mCancel.setLayoutParams(params);
		// With no labels at all, every row keeps the layout's default text. Otherwise an empty
		// str1 or str2 hides its row and divider, and the camera row always shows str3, even if
		// that is empty.
		if(!(TextUtils.isEmpty(str1)&&TextUtils.isEmpty(str2)&&TextUtils.isEmpty(str3))){
			if(TextUtils.isEmpty(str1)){
				mIcon.setVisibility(View.GONE);
				findViewById(R.id.dialog_choose_line1).setVisibility(View.GONE);
			}else{
				mIcon.setText(str1);
			}
			if(TextUtils.isEmpty(str2)){
				mAlbum.setVisibility(View.GONE);
				findViewById(R.id.dialog_choose_line2).setVisibility(View.GONE);
			}else{
				mAlbum.setText(str2);
			}
			mCamera.setText(str3);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.dialog_choose_icon:
			listener.back(1);
			this.dismiss();
			break;
		case R.id.dialog_choose_album:
			listener.back(2);
			this.dismiss();
			break;
		case R.id.dialog_choose_camera:
			listener.back(3);
			this.dismiss();
			break;
		case R.id.dialog_choose_cancel:
			listener.back(0);
			this.dismiss();
			break;

		default:
			break;
		}
	}
	public void showDialog() {
		windowDeploy(0, 0);
		setCanceledOnTouchOutside(true); // 点击窗口外部可关闭
		show();
	}
	public void windowDeploy(int x, int y) {
		window = getWindow(); // 得到对话框窗口
		window.setWindowAnimations(R.style.dialogWindowAnim); // 设置窗口弹出动画
		WindowManager.LayoutParams wl = window.getAttributes();
		// 窗口显示在底部
		wl.gravity = Gravity.BOTTOM;
		window.setAttributes(wl);
	}
	public interface onChooseListener {
		void back(int type);
	}
}
