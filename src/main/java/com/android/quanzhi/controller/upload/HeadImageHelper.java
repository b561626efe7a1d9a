/*
 * Drives the head-image flow through startActivityForResult. takePhoto asks the camera to write
 * into a new MediaStore entry whose URI is kept in the static photoUri, and returns under
 * REQUEST_TAKE_PHOTO. cropPhoto crops that same URI, so it only works after takePhoto in the same
 * process. pickFromAlbum opens an image picker with the crop extras already set, so its result
 * comes back under REQUEST_CROP_PHOTO just like a crop. setHeadImage shows a bitmap and then
 * uploads whatever file is stored as head.jpg in the head-image location.
 */
package com.android.quanzhi.controller.upload;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.android.quanzhi.controller.manager.UserSession;
import com.android.quanzhi.module.api.TaskLauncher;
import com.android.quanzhi.module.network.FilePart;
import com.android.quanzhi.module.network.ResponseType;
import com.android.quanzhi.module.storage.FileStorage;

import java.io.File;

/**
 * 头像工具类：拍照、从相册选择、裁剪并上传头像（简历中心和个人信息页共用）
 */
public class HeadImageHelper {
	/** 拍照返回 */
	public static final int REQUEST_TAKE_PHOTO = 100;
	/** 裁剪后返回（相册选择时直接裁剪） */
	public static final int REQUEST_CROP_PHOTO = 200;
	/** 上传文件类型：头像 */
	private static final String UPLOAD_TYPE_PHOTO = "3";
	/**
	 * Width and height, in pixels, of the square crop output.
	 */
	private static final int HEAD_SIZE = 150;

	/** 拍照保存的位置，裁剪时使用 */
	private static Uri photoUri;

	public static void takePhoto(Fragment fragment) {
		// The content resolver comes from the fragment's activity, but the result goes to the
		// fragment's own onActivityResult.
		fragment.startActivityForResult(buildCaptureIntent(fragment.getActivity()), REQUEST_TAKE_PHOTO);
	}

	public static void takePhoto(Activity activity) {
		activity.startActivityForResult(buildCaptureIntent(activity), REQUEST_TAKE_PHOTO);
	}

	public static void pickFromAlbum(Fragment fragment) {
		// The picker already carries the crop extras, so it reuses the crop request code and the
		// caller handles both results in one place.
		fragment.startActivityForResult(buildPickIntent(), REQUEST_CROP_PHOTO);
	}

	public static void pickFromAlbum(Activity activity) {
		activity.startActivityForResult(buildPickIntent(), REQUEST_CROP_PHOTO);
	}

	public static void cropPhoto(Fragment fragment) {
		fragment.startActivityForResult(buildCropIntent(), REQUEST_CROP_PHOTO);
	}

	public static void cropPhoto(Activity activity) {
		activity.startActivityForResult(buildCropIntent(), REQUEST_CROP_PHOTO);
	}

	/**
	 * 显示头像并上传已保存的头像文件
	 */
	public static void setHeadImage(ImageView headImage, Bitmap bitmap) {
		// The view is updated only when both arguments are present; the upload below runs
		// regardless of the bitmap.
		if (headImage != null && bitmap != null) {
			headImage.setImageBitmap(bitmap);
		}
		// The bitmap argument is not what gets uploaded; the file at this path is, and only if it
		// already exists.
		String path = FileStorage.getInstance().getFilePath("head.jpg", ResponseType.IMAGE_HEAD);
		File file = new File(path);
		if (file.exists()) {
			// The file is sent as upload type "3" under the current session's user id; the
			// callback receives the local path.
			TaskLauncher.startUploadFile(new UploadPhotoCallback(path), new FilePart[] { new FilePart(file) },
					UPLOAD_TYPE_PHOTO, UserSession.getUserId(), "", "");
		}
	}

	private static Intent buildCaptureIntent(Context context) {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// Inserting an empty row reserves a MediaStore URI for the camera to write the full-size
		// photo into.
		photoUri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
		if (photoUri != null) {
			intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
			// Without this grant the camera app could not write to the reserved URI.
			intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
		}
		return intent;
	}

	private static Intent buildPickIntent() {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("image/*");
		return addCropExtras(intent);
	}

	private static Intent buildCropIntent() {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(photoUri, "image/*");
		// Grants the crop activity read access to the photo URI.
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		return addCropExtras(intent);
	}

	private static Intent addCropExtras(Intent intent) {
		// Requests a 1:1 crop scaled to HEAD_SIZE on both sides. return-data asks for the cropped
		// bitmap to come back inside the result intent.
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", HEAD_SIZE);
		intent.putExtra("outputY", HEAD_SIZE);
		intent.putExtra("return-data", true);
		return intent;
	}
}
