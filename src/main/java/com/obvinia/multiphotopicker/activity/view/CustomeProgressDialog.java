/*
 * Shows a modal progress dialog whose message comes from a static field. Each show overload writes
 * the text into infos and then constructs and shows a dialog. onCreate reads that field when the
 * layout is first set, so the text must be assigned before show runs.
 */
package com.obvinia.multiphotopicker.activity.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.obvinia.multiphotopicker.activity.R;

public class CustomeProgressDialog extends Dialog {

	public CustomeProgressDialog(Context context, int theme) {
		super(context, R.style.MyDialog_pro);
	}

	public CustomeProgressDialog(Context context) {
		super(context, R.style.MyDialog_pro);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.layout_pro);

		TextView pro_text = (TextView) this.findViewById(R.id.pro_text);
		pro_text.setText(infos);

	}

	public static String infos;

	public static CustomeProgressDialog show(Context context, String infos) {
		CustomeProgressDialog.infos = infos;

		CustomeProgressDialog dialog = new CustomeProgressDialog(context);
		dialog.show();
		return dialog;
	}

	public static CustomeProgressDialog show(Context context) {
		CustomeProgressDialog.infos = "处理中...";

		CustomeProgressDialog dialog = new CustomeProgressDialog(context);
		dialog.show();
		return dialog;
	}

	@Override
	public void dismiss() {
		// Dismissing a dialog that is already hidden is skipped, so callers may call dismiss more
		// than once.
		if(this!=null&&this.isShowing()){
			super.dismiss();
		}
		
	}
	

}
