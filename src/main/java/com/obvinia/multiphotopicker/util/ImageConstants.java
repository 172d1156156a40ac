/*
 * Shared keys for intent extras and activity request codes used by the photo picker. Two mutable
 * statics also hold process-wide state: the selection limit and the photo path.
 */
package com.obvinia.multiphotopicker.util;

public class ImageConstants {
    public static final String EXTRA_IMAGE_LIST = "image_list";//返回的图片列表的标识
    public static final String EXTRA_CURRENT_IMG_POSITION = "current_img_position";//当前点击的图片的位置标识
    public static final String EXTRA_CAN_ADD_IMAGE_SIZE = "can_add_image_size";//最多能添加的图片的张数的标识

    /**
     * Overwritten by TakePhoneToolUtil.startPhotoActivity on every launch.
     */
    public static int MAX_IMAGE_SIZE = 0;//最多能选择的图片的张数

    public static final int TAKE_PICTURE = 0x000000;
    public static final int OPEN_PICTURE = 0x000001;
    public static final int CROP_PICTURE = 0x000002;
    public static final int RETURN_DATA = 0x000003;

    public static final String EXTRA_BUCKET_NAME = "buck_name"; // 相册名 传值
    public static String TAKE_PHOTO_PAHT = "";//拍照存储路径
    public static final String EXTRA_BUCKET_PATH = "buck_path";//桶的路径
}
