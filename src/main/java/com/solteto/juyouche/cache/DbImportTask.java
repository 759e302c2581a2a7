/*
 * Installs the prepackaged database off the main thread. When no file exists at the database path,
 * it unzips the first entry of a raw resource into that path. It then creates the CarDbHelper and
 * stores it in the manager's dao field.
 */
package com.solteto.juyouche.cache;

import com.solteto.juyouche.Constants;
import com.solteto.juyouche.R;
import com.solteto.juyouche.utils.LogUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipInputStream;

class DbImportTask implements Runnable {

	final FilterDataManager manager;

	DbImportTask(FilterDataManager inManager) {
		manager = inManager;
	}

	@Override
	public void run() {
		// Uses the static instance's context, which is the same object as manager when the task is
		// started from FilterDataManager.getInstance.
		String targetPath = FilterDataManager.instance.context.getDatabasePath(
				Constants.DB_NAME).getPath();
		File targetFile = new File(targetPath);

		// 首次运行时把打包的压缩数据库解压到数据库目录
		if (!targetFile.exists()) {
			// Creates Constants.DB_PATH, which may differ from the database path written below.
			File dir = new File(Constants.DB_PATH);

			if (!dir.exists()) {
				dir.mkdirs();
			}

			byte[] buffer = new byte[1024];
			int rb = 0;
			try {
				InputStream is = FilterDataManager.instance.context
						.getResources().openRawResource(
								R.raw.db_angailaixing_pwd);
				OutputStream os = new FileOutputStream(targetPath);

				ZipInputStream zis = new ZipInputStream(new BufferedInputStream(
						is));
				zis.getNextEntry();

				BufferedInputStream bis = new BufferedInputStream(zis);

				int read = 0;
				// Copies the data in chunks of up to 1024 bytes until read returns -1 at the end
				// of the entry.
				while ((read = bis.read(buffer)) != -1) {
					os.write(buffer, 0, read);
					rb += read;
				}
				os.flush();
				os.close();
				LogUtils.debug("DBHelper import over");
			} catch (Exception e) {
				LogUtils.error("导入参照表：" + e.getMessage());
			}
		}

		// This runs even when the copy failed, and FilterDataManager joins this thread before it
		// reads dao.
		manager.dao = new CarDbHelper(manager.context);
	}

}
