/*
 * Stateless file helpers: creating a directory path, copying an app asset to a file once, and
 * copying one file over another.
 */
package com.raltevan.sdk.k206.keysinjection;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class  FileUtilsHelper {

    /*
   * 创建目录
   */
    public void CreateDir(String filepath){
        File path = new File(filepath);
        // A missing path is created along with any missing parents; an existing file or directory
        // is left untouched.
        if(!path.exists()&&!path.isDirectory()){
            path.mkdirs();
        }
    }


    public void assetsFileToDesDir(Context context, String resFilename, String fileName) throws IOException{

    	File file = new File(fileName);
    	// An existing destination is never overwritten, so a changed asset is not copied again.
    	if( file.exists() )
    	{
    		return;
    	}

    	OutputStream myOutput = new FileOutputStream(fileName);

        InputStream myInput = context.getAssets().open(resFilename);

        //transfer bytes from the inputfile to the outputfile
        byte[] buffer = new byte[5000];
        int length = myInput.read(buffer);
        // read returns -1 at end of stream, which ends the loop.
        while(length > 0){
            myOutput.write(buffer, 0, length);
            length = myInput.read(buffer);
        }

        //Close the streams
        myOutput.flush();
        myInput.close();
        myOutput.close();
    }


    /**
     * 复制文件
     *
     * @param oldPath
     * @param newPath
     */
    public void copyFile(String oldPath, String newPath) {
        try {
            int byteread = 0;
            File oldfile = new File(oldPath);
            // A missing source does nothing; an existing destination is truncated and replaced.
            if (oldfile.exists()) { // 文件存在时
                InputStream inStream = new FileInputStream(oldPath); // 读入原文件
                FileOutputStream fs = new FileOutputStream(newPath);
                byte[] buffer = new byte[1444];
                while ( (byteread = inStream.read(buffer)) != -1) {
                    fs.write(buffer, 0, byteread);
                }
                inStream.close();
                fs.close();
            }
        } catch (Exception e) {
            // Exceptions are printed, not rethrown, so callers cannot tell a failed copy from a
            // successful one.
            e.printStackTrace();
        }
    }



}
