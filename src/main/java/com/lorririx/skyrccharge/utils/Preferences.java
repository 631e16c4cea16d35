/*
 * Wraps one private SharedPreferences file that stores typed primitive values and Java-serialized
 * objects under string keys. setParam and getParam choose the typed put or get call from the
 * runtime class of the value or default. putObject and getObject round-trip any Serializable
 * through Base64 text, and removeParam deletes a key of either kind. A key must be read back with
 * the same kind it was written with.
 */
package com.lorririx.skyrccharge.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * sharedPreference 工具
 */
public class Preferences {
	// 文件名
	private static final String FILE_NAME = "share_date";

	/**
	 * 存入基本类型数据 *
	 */
	public static void setParam(Context context, String key, Object object) {
		// A null context or key drops the write silently.
		if (context == null || key == null) {
			return;
		}
		// Dispatches on the simple class name: an Integer 5 goes to putInt, while a type outside
		// the five listed, such as Double, matches no branch and nothing is stored.
		String type = object.getClass().getSimpleName();
		SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		if ("String".equals(type)) {
			editor.putString(key, (String) object);
		} else if ("Integer".equals(type)) {
			editor.putInt(key, (Integer) object);
		} else if ("Boolean".equals(type)) {
			editor.putBoolean(key, (Boolean) object);
		} else if ("Float".equals(type)) {
			editor.putFloat(key, (Float) object);
		} else if ("Long".equals(type)) {
			editor.putLong(key, (Long) object);
		}
		
		// apply writes to disk asynchronously; the in-memory value is visible to readers at once.
		editor.apply();
	}
	
	/**
	 * @describe 保存对象
	 */
	public static void putObject(Context context,String key ,Object obj){
		if(context == null || key == null){
			return;
		}
		SharedPreferences sp = context.getSharedPreferences(FILE_NAME,Context.MODE_PRIVATE);
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		ObjectOutputStream oos = null;
		try { 
			// The object graph must be Serializable; otherwise writeObject throws
			// NotSerializableException, an IOException, which is printed and leaves nothing
			// stored.
			oos = new ObjectOutputStream(baos);
			oos.writeObject(obj);
			
			// Base64 turns the serialized bytes into text because SharedPreferences stores
			// strings, not byte arrays.
			String tempObjStr = new String(android.util.Base64.encode(baos.toByteArray(), Base64.DEFAULT));
			SharedPreferences.Editor edit = sp.edit();
			edit.putString(key, tempObjStr);
			// commit writes synchronously on the calling thread, unlike the apply used by setParam
			// and removeParam.
			edit.commit();
		} catch (IOException e) {
			e.printStackTrace();
		}finally{
			try {
				baos.close();
				if(oos != null){
					oos.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
	}
	
	/**
	 * @describe 获取对象
	 */
	@SuppressWarnings("unchecked")
	public static <T> T getObject(Context context,String key, Class<T> clz) throws Exception{
		// A missing key returns null; a stored value that fails to decode or deserialize throws to
		// the caller.
		SharedPreferences sp = context.getSharedPreferences(FILE_NAME,Context.MODE_PRIVATE);
		boolean contains = sp.contains(key);
		if(contains){
			String objStr = sp.getString(key, null);
			byte[]  objBytes = Base64.decode(objStr, Base64.DEFAULT);
			ByteArrayInputStream bais = new ByteArrayInputStream(objBytes);
			ObjectInputStream ois = null;
			try {
				ois = new ObjectInputStream(bais);
				// The cast is unchecked, so a stored object of another type surfaces as a
				// ClassCastException where the caller uses the result.
				return (T) ois.readObject();
			} catch(Exception e){
				throw e;
			}finally{
				try {
					bais.close();
					if(ois != null){
						ois.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		} 
		return null;
		
	}
	
	/**
	 * @describe 删除对象
	 */
	public static void removeParam(Context context,String key){
		// Removing an absent key leaves the file unchanged.
		SharedPreferences sp = context.getSharedPreferences(FILE_NAME,Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.remove(key);
		editor.apply();
	}

	/**
	 * 获取基本类型值 *
	 */
	public static Object getParam(Context context, String key, Object defaultObject) {
		// The default both supplies the fallback and selects the getter: getParam(ctx, key, 0)
		// reads with getInt and returns 0 when the key is absent. A default of an unlisted type
		// returns null, and a null default throws NullPointerException. SharedPreferences throws
		// ClassCastException if the key holds a different type.
		String type = defaultObject.getClass().getSimpleName();
		SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
				Context.MODE_PRIVATE);
		if ("String".equals(type)) {
			return sp.getString(key, (String) defaultObject);
		} else if ("Integer".equals(type)) {
			return sp.getInt(key, (Integer) defaultObject);
		} else if ("Boolean".equals(type)) {
			return sp.getBoolean(key, (Boolean) defaultObject);
		} else if ("Float".equals(type)) {
			return sp.getFloat(key, (Float) defaultObject);
		} else if ("Long".equals(type)) {
			return sp.getLong(key, (Long) defaultObject);
		}

		return null;
	}

	/**
	 * Key names for this preferences file, kept in one place so writers and readers use the same
	 * strings.
	 */
	public final static class PreKey {

		public static final String USER_INFO_NAME = "name";
		public static final String USER_INFO_PSD = "psd";
		public static final String ADD_NET_STEP = "addNetStep";
		public static final String DEFAULT_EMAIL = "defaultEmail";
		public static final String GIF_TYPE = "gifType";
		public static final String IMG_TYPE = "imgType";
		public static final String BASE_APP_INFO = "baseAppInfo";
		public static final String NEW_VERSION = "newVersion";
		public static final String MAIN_TUYA_BEAN = "mainLoginBean";
		public static final String VIDEO_TYPE = "videoType";
		public static final String IS_SHOW_FUN_CAT_GUIDE = "isShowFunCatGuide";
		public static final String IS_THREE_LOGIN = "isThreeLogin";
		public static final String LANGUAGE = "languages";
		public static final String SHOW_BIND_REMIND = "showBindRemind";
		public static final String COUNTRY_ACCOUNT = "countryAccount";
		public static final String VERSION = "appVersion";
		public static final String MODE = "_mode";
		public static final String SERVER_VER = "serverVer";
		public static final String UPDATE_APP_URL = "updateAppUrl";
		public static final String IPC_CLARITY_IS_HD = "ipcClarityIsHD_";
		public static final String IPC_COLOR_AXIS_VALUE = "ipcColorAxisValue_";
		public static final String TIMESTAMP = "timestamp";
		public static final String SP_IS_FIRST_ENTER_APP = "SP_IS_FIRST_ENTER_APP";



		public static final String NC3000_BLE_TIP = "NC3000_BLE_TIP_";
		public static final String RELATED_KEY = "relatedKey";
		public static final String DEVICE_AND_PIC_MAIN = "deviceAndPicMain";









	}
	

}
