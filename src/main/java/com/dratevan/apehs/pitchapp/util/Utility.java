/*
 * Loads a background image from the app's private files dir as a Drawable. It also writes a stream
 * into a private file, where only the first chunk read is decoded with the package's Base64.decode
 * and every later chunk is copied unchanged.
 */
package com.dratevan.apehs.pitchapp.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class Utility
{
	public static Drawable getBackgroundDrawable(Context context,String backgroundImageName)
	{
		// BitmapFactory.decodeFile returns null when the file is missing or cannot be decoded, and
		// that null is still wrapped in a BitmapDrawable.
		File imageFile = new File(context.getFilesDir(),backgroundImageName);// Getting a file within the dir.
	    Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
	    return new BitmapDrawable(bitmap);
	}

	// The first chunk of the stream is Base64-encoded; the remaining chunks are copied as they are.
	public static void decriptFiles(InputStream inputStream, String existingFileName, String newFileName, Context context)
	{
		try
		{
        	System.out.println("Utility File Name "+existingFileName);
        	// The first read can take up to 960000 bytes. Only the bytes that this single read
        	// actually returns are decoded.
        	byte[] buffer = new byte[960000];
        	
			// MODE_PRIVATE creates the file or replaces an existing one. An empty stream therefore
			// still leaves an empty file.
			FileOutputStream fos = context.openFileOutput(newFileName, Context.MODE_PRIVATE);
			int count = 0;
			while(true)
			{
		        int size = inputStream.read(buffer);
		        if(size == -1)
		        {
		        	break;
		        }
		        
	        	// The count is 0 only before the first chunk is handled, so decoding happens just
	        	// once per call.
	        	if(count == 0)
				{
	        		System.out.println("Base64 String length "+size);
					byte[] decodedChunk = Base64.decode(new String(buffer), 0, size);
					
					Log.d("decodedChunk Length : ", ""+decodedChunk.length);
					
					fos.write(decodedChunk, 0, decodedChunk.length);
					count++;
					
					// The buffer shrinks to 720000 bytes, three quarters of 960000, so each later
					// read copies at most that much.
					buffer = new byte[720000];
					
				}
				else
				{
					fos.write(buffer, 0, size);
				}
	        	// The output is flushed after each chunk, whether it was decoded or copied.
	        	fos.flush();
			}
			fos.close();
			inputStream.close();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}
}
