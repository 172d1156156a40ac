/*
 * Replacement for ZbarManager's native library (libzbar.so): scans the luminance plane of a
 * camera frame (cropped when isCrop) with Debian's zbar image scanner and returns the first
 * symbol's data, or null when none is found.
 */
#include <jni.h>
#include <stdlib.h>
#include <string.h>
#include <zbar.h>

JNIEXPORT jstring JNICALL Java_com_bridalin_callserviceclient_util_ZbarManager_decode(
        JNIEnv *env, jobject self, jbyteArray yuv420sp, jint width, jint height,
        jboolean isCrop, jint x, jint y, jint cwidth, jint cheight)
{
    int w = isCrop ? cwidth : width;
    int h = isCrop ? cheight : height;
    int left = isCrop ? x : 0;
    int top = isCrop ? y : 0;
    if (w <= 0 || h <= 0 || left < 0 || top < 0 || left + w > width || top + h > height) {
        return NULL;
    }
    jbyte *frame = (*env)->GetByteArrayElements(env, yuv420sp, NULL);
    unsigned char *luma = malloc((size_t) w * h);
    for (int row = 0; row < h; row++) {
        memcpy(luma + (size_t) row * w, frame + (size_t) (top + row) * width + left, w);
    }
    (*env)->ReleaseByteArrayElements(env, yuv420sp, frame, JNI_ABORT);

    zbar_image_scanner_t *scanner = zbar_image_scanner_create();
    zbar_image_scanner_set_config(scanner, 0, ZBAR_CFG_ENABLE, 1);
    zbar_image_t *image = zbar_image_create();
    zbar_image_set_format(image, zbar_fourcc('Y', '8', '0', '0'));
    zbar_image_set_size(image, w, h);
    zbar_image_set_data(image, luma, (unsigned long) w * h, zbar_image_free_data);

    jstring result = NULL;
    if (zbar_scan_image(scanner, image) > 0) {
        const zbar_symbol_t *symbol = zbar_image_first_symbol(image);
        result = (*env)->NewStringUTF(env, zbar_symbol_get_data(symbol));
    }
    zbar_image_destroy(image);
    zbar_image_scanner_destroy(scanner);
    return result;
}
