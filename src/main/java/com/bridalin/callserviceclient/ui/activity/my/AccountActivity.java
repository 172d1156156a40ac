/*
 * Shows the logged-in user's profile and sends each edit to the server as it is made. setUser
 * fills the views from the User in AppInfo. The sex, date and interest choosers each put the new
 * value in a pending field, update its view and call accessServer; the avatar goes through album
 * or camera, crop and comp before being sent as base64 text. On a reply with status 1,
 * onReceiveData calls setDate to merge the pending fields into the stored User and clear them.
 * Nickname and signature are edited in ModifyUserActivity, started with request code 4, after
 * which setUser reloads.
 */
package com.bridalin.callserviceclient.ui.activity.my;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bridalin.callserviceclient.Constant;
import com.bridalin.callserviceclient.R;
import com.bridalin.callserviceclient.json.AccessServerInterface;
import com.bridalin.callserviceclient.json.model.User;
import com.bridalin.callserviceclient.json.response.BaseResponse;
import com.bridalin.callserviceclient.json.util.Utils;
import com.bridalin.callserviceclient.ui.activity.BaseActivity;
import com.bridalin.callserviceclient.ui.dialog.ChooseDialog;
import com.bridalin.callserviceclient.ui.dialog.XinquDialog;
import com.bridalin.callserviceclient.util.AppInfo;
import com.obvinia.multiphotopicker.util.ToastUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * 账户信息
 * 
 * @ClassName: AccountActivity
 */
public class AccountActivity extends BaseActivity implements
		AccessServerInterface {
	@InjectView(R.id.account_mobile)
	TextView mPhone;
	@InjectView(R.id.account_sign)
	TextView mSign;
	@InjectView(R.id.account_nick)
	TextView mName;
	@InjectView(R.id.account_icon)
	ImageView mIcon;
	@InjectView(R.id.account_xingqu)
	TextView mXingqu;
	@InjectView(R.id.account_birthday)
	TextView mBirthday;
	@InjectView(R.id.account_sex)
	TextView mSex;
	@InjectView(R.id.title_text)
	TextView title;
	/**
	 * mMonth is kept 1-based (Calendar.MONTH plus 1) for display, and getBirthday subtracts 1
	 * again when seeding the picker, which expects 0-based months.
	 */
	private int mYear = Calendar.getInstance().get(Calendar.YEAR);
	private int mMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
	private int mDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
	private int mHour;
	private int mMinute;
	/**
	 * The seven String fields below hold edits not yet confirmed: null or empty means unchanged,
	 * modify() leaves such fields out of the request, and setDate nulls them all after a
	 * successful reply.
	 */
	public String Sex;// 该用户的性别， 1表示男，2表示女
	public String Xingqu_service;// 该用户的兴趣服务
	public String Nickname;
	public String Birthday;// 生日
	public String UserMobile;
	public String Headimgurl;
	public String Sign_name;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_account);
		ButterKnife.inject(this);
		title.setText("账户信息");
		setUser();
	}

	public void setUser() {
		User user = AppInfo.getUser();
		mPhone.setText(Utils.getString(user.mobile));
		mName.setText(Utils.getString(user.nickname));
		// Any value other than "2", including an empty one, is shown as 男.
		mSex.setText("2".equals(Utils.getString(user.sex))?"女":"男");
		mXingqu.setText(Utils.getString(user.xingqu_service));
		mBirthday.setText(Utils.getString(user.birthday));
		mSign.setText(Utils.getString(user.sign_name));
		ImageLoader.getInstance().displayImage(user.headimgurl, mIcon, option);

	}

	@OnClick({ R.id.account_lin_code, R.id.lin_account_nick,
			R.id.lin_account_sign, R.id.title_back })
	void click(View v) {
		// The nick and sign rows both open ModifyUserActivity and differ only in the type extra, 0
		// or 1.
		switch (v.getId()) {
		case R.id.title_back:
			this.onBackPressed();
			break;
		case R.id.account_lin_code:
			startIntent(new Intent(AccountActivity.this,
					MyTwoCodeActivity.class));
			break;
		case R.id.lin_account_nick:
			start(0);
			break;
		case R.id.lin_account_sign:
			start(1);
			break;
		default:
			break;
		}
	}

	@OnClick(R.id.account_lin_icon)
	public void getIcon() {
		ChooseDialog.onChooseListener onC = new ChooseDialog.onChooseListener() {

			@Override
			public void back(int which) {
				// which 2 opens the gallery and 3 the camera; any other value does nothing.
				switch (which) {
				case 2:
					album();
					break;
				case 3:
					camera();
					break;
				}

			}
		};
		ChooseDialog dialog = new ChooseDialog(AccountActivity.this, onC,
				"通过相机拍摄", "获取本地图片");
		dialog.showDialog();
	}

	@OnClick(R.id.lin_account_sex)
	public void getSex() {
		ChooseDialog.onChooseListener onC = new ChooseDialog.onChooseListener() {

			@Override
			public void back(int which) {
				// The view changes and the request goes out at once; if the request fails, Sex
				// stays pending, mSex keeps the new text, and the value is sent again with the
				// next edit.
				switch (which) {
				case 2:
					show();
					Sex = "1";
					mSex.setText("男");
					accessServer(Constant.code_amend_user);
					break;
				case 3:
					show();
					Sex = "2";
					mSex.setText("女");
					accessServer(Constant.code_amend_user);
					break;
				}

			}
		};
		ChooseDialog dialog = new ChooseDialog(AccountActivity.this, onC, "女",
				"男");
		dialog.showDialog();
	}

	public void album() {
		Intent intent = new Intent(Intent.ACTION_PICK, null);
		// Request code 1: the chosen image's Uri comes back in data.getData() and goes straight to
		// cropping.
		intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				"image/*");
		startActivityForResult(intent, 1);
	}

	public void camera() {
		// 激活相机
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// The camera writes the photo to jiaoge.jpg in external storage, and case 2 of
		// onActivityResult reads it back from that path, so both places must name the same file.
		intent.putExtra(MediaStore.EXTRA_OUTPUT,
				Uri.fromFile(new File(Environment
						.getExternalStorageDirectory(), "jiaoge.jpg")));
		startActivityForResult(intent, 2);// 采用ForResult打开
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The chain is 1 or 2, then crop (3), then upload; 4 returns from ModifyUserActivity.
		// A cancelled camera starts no crop.
		switch (requestCode) {
		case 1:
			if (data != null) {
				startPhotoZoom(data.getData());
			}
			break;
		case 2:
			if (resultCode != RESULT_OK) {
				break;
			}
			File temp = new File(Environment.getExternalStorageDirectory()
					+ "/jiaoge.jpg");
			startPhotoZoom(Uri.fromFile(temp));
			break;
		// The crop returns the bitmap itself in the extras because startPhotoZoom sets
		// return-data.
		case 3:
			if (data != null) {
				setPicToView(data);
			}
			break;
		// Any return from ModifyUserActivity, whatever its result code, reloads every view from
		// the stored User.
		case 4:
			setUser();
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Asks for a 1:1 crop scaled to 300 by 300 and returned inline under the key "data", which
	 * setPicToView reads, using request code 3.
	 */
	public void startPhotoZoom(Uri uri) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 300);
		intent.putExtra("outputY", 300);
		intent.putExtra("return-data", true);
		startActivityForResult(intent, 3);
	}

	private void setPicToView(Intent picdata) {
		if (picdata != null) {
			Bundle extras = picdata.getExtras();
			if (extras != null) {
				Bitmap photo = extras.getParcelable("data");
				if (photo != null) {
					photo = comp(photo);
					mIcon.setImageBitmap(photo);
					// The avatar is shown before the server confirms it, and Headimgurl carries it
					// as base64 text for modify() to send.
					Headimgurl = Utils.bitmapToBase64(photo);
					show();
					accessServer(Constant.code_amend_user);

				}
			}
		}
	}

	/**
	 * Size uses integer division: 1,100,000 bytes is 1074 KB, above 1024, so the image is
	 * re-encoded at quality 50, while 1,000,000 bytes is 976 KB and stays at quality 100.
	 */
	private Bitmap comp(Bitmap image) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		if (baos.toByteArray().length / 1024 > 1024) {// 判断如果图片大于1M,进行压缩避免在生成图片（BitmapFactory.decodeStream）时溢出
			baos.reset();// 重置baos即清空baos
			image.compress(Bitmap.CompressFormat.JPEG, 50, baos);// 这里压缩50%，把压缩后的数据存放到baos中
		}
		ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
		BitmapFactory.Options newOpts = new BitmapFactory.Options();
		newOpts.inJustDecodeBounds = true;// 开始读入图片，此时把options.inJustDecodeBounds
											// 设回true了
		Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, newOpts);
		newOpts.inJustDecodeBounds = false;
		int w = newOpts.outWidth;
		int h = newOpts.outHeight;
		float hh = 480f;
		float ww = 480f;// 这里设置宽高上限为480f
		int be = 1;// be=1表示不缩放
		// Example: 1200 by 800 gives be = (int)(1200 / 480) = 2, so the result is about 600 by
		// 400; a square image matches neither branch and keeps be = 1, as does the 300 by 300
		// crop.
		if (w > h && w > ww) {// 如果宽度大的话根据宽度固定大小缩放
			be = (int) (newOpts.outWidth / ww);
		} else if (w < h && h > hh) {// 如果高度高的话根据高度固定大小缩放
			be = (int) (newOpts.outHeight / hh);
		}
		if (be <= 0)
			be = 1;
		// The decoder rounds a sample size that is not a power of 2 down to one, so be = 3 acts
		// like 2.
		newOpts.inSampleSize = be;// 设置缩放比例
		// A new stream over the same bytes is needed because the bounds-only decode already
		// consumed isBm.
		isBm = new ByteArrayInputStream(baos.toByteArray());
		bitmap = BitmapFactory.decodeStream(isBm, null, newOpts);
		return bitmap;
	}

	@Override
	public void accessServer(int interfaceNo) {
		Map<String, String> map = new HashMap<String, String>();
		// Any other interface number sends an empty map.
		switch (interfaceNo) {
		case Constant.code_amend_user:
			map = modify();
			break;
		}
		// The activity passes itself as the callback, so the reply arrives in onReceiveData or
		// overTime.
		mjsonFactory.getSend(interfaceNo, this, map);
	}

	@Override
	public void onReceiveData(int interfaceNo, Object obj) {
		dimisss();
		if (interfaceNo == Constant.code_amend_user) {
			// The reply is read as JSON from obj.toString(); any status other than 1 leaves the
			// pending fields in place for the next request.
			BaseResponse b = JSON.parseObject(obj.toString(),
					BaseResponse.class);
			if (b.status == 1) {
				setDate();
				ToastUtil.ToastBottow(this, "修改成功");
			} else
				ToastUtil.ToastBottow(this, "修改失败");
		}
	}

	@Override
	public void overTime(int interfaceNo) {
		// The pending fields and the edited views are kept until a later request succeeds.
		dimisss();
		ToastUtil.ToastBottow(this, "请求失败！");
	}

	public Map<String, String> modify() {
		Map<String, String> map = new HashMap<String, String>();
		// Usertype and Userid are always sent; after only a sex change, for example, the map holds
		// just Usertype "1", Userid and Sex.
		map.put("Usertype", "1");
		map.put("Userid", AppInfo.getId() + "");
		if (!TextUtils.isEmpty(Headimgurl)) {
			map.put("Headimgurl", Headimgurl);
		}
		if (!TextUtils.isEmpty(UserMobile)) {
			map.put("UserMobile", UserMobile);
		}
		if (!TextUtils.isEmpty(Nickname)) {
			map.put("Nickname", Nickname);
		}
		if (!TextUtils.isEmpty(Sex)) {
			map.put("Sex", Sex);
		}
		if (!TextUtils.isEmpty(Birthday)) {
			map.put("Birthday", Birthday);
		}
		if (!TextUtils.isEmpty(Xingqu_service)) {
			map.put("Xingqu_service", Xingqu_service);
		}
		if (!TextUtils.isEmpty(Sign_name)) {
			map.put("Sign_name", Sign_name);
		}
		return map;
	}

	@OnClick(R.id.lin_account_birthday)
	void getBirthday() {
		DatePickerDialog datePickerDialog = new DatePickerDialog(context,
				new DatePickerDialog.OnDateSetListener() {
					public void onDateSet(DatePicker dp, int year,
							int monthOfYear, int dayOfMonth) {
						mYear = year;
						// The picker's 0-based month is shifted to 1-based, so monthOfYear 2 is
						// stored and shown as 3月.
						mMonth = monthOfYear + 1;
						mDay = dayOfMonth;
						Birthday = mYear + "年" + mMonth + "月" + mDay + "日";
						mBirthday.setText(mYear + "年" + mMonth + "月" + mDay
								+ "日");
						accessServer(Constant.code_amend_user);
					}
				}, mYear, mMonth - 1, mDay);
		datePickerDialog.show();
	}

	public void setDate() {
		// Unlike modify(), a field here is skipped only when null, so an empty pending value
		// overwrites the stored one; Headimgurl and UserMobile are not copied into the User, only
		// cleared below.
		User u = AppInfo.getUser();
		u.birthday = Birthday == null ? u.birthday : Birthday;
		u.nickname = Nickname == null ? u.nickname : Nickname;
		u.sex = Sex == null ? u.sex : Sex;
		u.xingqu_service = Xingqu_service == null ? u.xingqu_service
				: Xingqu_service;
		u.sign_name = Sign_name == null ? u.sign_name : Sign_name;
		AppInfo.saveUser(u);
		// Clearing every pending field makes the next request carry only the next edit.
		UserMobile = null;
		Nickname = null;
		Sex = null;
		Birthday = null;
		Xingqu_service = null;
		Sign_name = null;
		Headimgurl = null;
	}

	public void start(int type) {
		Intent intent = new Intent(AccountActivity.this,
				ModifyUserActivity.class);
		intent.putExtra("type", type);
		// Request code 4 makes onActivityResult reload the profile when ModifyUserActivity
		// returns.
		startIntent(intent, 4);
	}

	@OnClick(R.id.lin_account_interest)
	void chooseXinqu() {
		XinquDialog.OnXinqu onc = new XinquDialog.OnXinqu() {

			@Override
			public void back(String name) {
				// The chosen name replaces any earlier pending interest and is shown and sent at
				// once.
				Xingqu_service = name;
				mXingqu.setText(Utils.getString(Xingqu_service));
				accessServer(Constant.code_amend_user);
			}
		};
		XinquDialog dialog = new XinquDialog(AccountActivity.this, onc);
		dialog.showDialog();
	}
}
