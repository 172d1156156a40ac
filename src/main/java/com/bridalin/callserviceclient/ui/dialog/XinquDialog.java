/*
 * Bottom dialog presenting a grid of choosable items from XinquAdapter. Taps toggle each item's
 * is_choose flag. The commit button sends the adapter's getName() string to the OnXinqu callback
 * when that string is non-empty. Both the close and commit buttons dismiss the dialog, so an empty
 * selection simply closes without a callback.
 */
package com.bridalin.callserviceclient.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.TextView;

import com.bridalin.callserviceclient.R;
import com.bridalin.callserviceclient.json.util.Utils;
import com.bridalin.callserviceclient.ui.adapter.XinquAdapter;
import com.bridalin.callserviceclient.view.MyGridView;

public class XinquDialog extends Dialog implements View.OnClickListener {
	public Activity context;
	private Window window = null;
	private XinquAdapter adapter;
	MyGridView mGridView;
	OnXinqu onXinqu;

	public XinquDialog(Context context, OnXinqu onXinqu) {
		super(context, R.style.MyDialog);
		// The context is cast to Activity, so passing any other Context throws ClassCastException
		// here.
		this.context = (Activity) context;
		this.onXinqu = onXinqu;//回调
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_xinqu);
		mGridView = (MyGridView) findViewById(R.id.dialog_xinqu_gridview);
		adapter = new XinquAdapter(context);
		mGridView.setAdapter(adapter);
		mGridView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// A chosen item can always be cleared, but an unchosen one becomes chosen only
				// when adapter.isSan() returns true. Either way the grid redraws.
				if (adapter.getItem(position).is_choose == true) {
					adapter.getItem(position).is_choose = false;
				} else {
					if (adapter.isSan()) {
						adapter.getItem(position).is_choose = true;
					}
				}
				adapter.notifyDataSetChanged();

			}
		});
		this.findViewById(R.id.dialog_xinqu_del).setOnClickListener(this);
		TextView commit=(TextView) findViewById(R.id.dialog_xinqu_commit);
		ViewGroup.LayoutParams p=commit.getLayoutParams();
		// The commit button spans the screen width less 20dp.
		p.width=Utils.getWidth(context) - Utils.dip2px(context, 20);
		commit.setLayoutParams(p);
		commit.setOnClickListener(this);
	}

	/**
	 * 返回适配器中勾选的内容
	 */

	public String getChoose() {
		return adapter.getName();
	}

	void commit() {
		// getChoose() is read twice, once for the empty check and once for the value passed on.
		if (!TextUtils.isEmpty(getChoose())) {
			onXinqu.back(getChoose());
		}
	}

	public interface OnXinqu {
		public void back(String string);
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

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.dialog_xinqu_del:
			dismiss();
			break;
		case R.id.dialog_xinqu_commit:
			// commit() runs before dismiss(), so the callback fires while the dialog is still
			// open.
			commit();
			dismiss();
			break;

		default:
			break;
		}
	}
}
