/*
 * Writes single objects to files and reads them back with Java serialization. Failures are
 * swallowed, so saveObject gives no sign that it failed and readObject returns null.
 */
package com.garvevo.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import com.garvevo.common.method.CommonMethod;

/**
 * 对象序列化到文件
 */
public class SerializeUtil {

	/** 保存对象到文件 */
	public static void saveObject(Object obj, String path) {
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(path);
			ObjectOutputStream out = new ObjectOutputStream(fos);
			out.writeObject(obj);
			// Closing the object stream flushes its buffered data to the file; the finally block
			// still closes fos quietly if writing throws.
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			CommonMethod.closeQuietly(fos);
		}
	}

	/** 从文件读取对象，文件不存在或无法读取时返回null */
	public static Object readObject(String path) {
		FileInputStream fis = null;
		try {
			fis = new FileInputStream(path);
			ObjectInputStream in = new ObjectInputStream(fis);
			Object obj = in.readObject();
			in.close();
			return obj;
		} catch (Exception e) {
			return null;
		} finally {
			CommonMethod.closeQuietly(fis);
		}
	}

	/** 删除文件，文件不存在时不做处理 */
	public static void delObject(String path) {
		new File(path).delete();
	}
}
