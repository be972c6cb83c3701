package com.cyletix.data;

import android.app.Activity;
import android.os.Environment;
import android.util.Log;

import com.cyletix.utils.Utility;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;

/**
 * Writes XML text as a file under a folder of the shared external storage.
 */
public class XMLRecorder
{

    // Writes the xml text to a file in a folder of the external storage
    public static void saveFileInExternalStorage( String xml, Activity activity, String pFolderName, String pFileName, Boolean pSaveDateInName) throws IOException
    {

        // do we have a storage path to save data to? If not, exit method
        if ( !isExternalStorageWritable() )
        {
            // When storage isn't mounted read-write, nothing is written and the caller is not
            // told.
            return;
        }

        try
        {

            Log.d( "Cyletix", "Pass by saveFileInExternalStorage" );
            String root = Environment.getExternalStorageDirectory().toString();


            Date lToday = new Date();

            // Create new folder if it doesn't exist
            File myDir = new File( root + "/"+pFolderName );
            myDir.mkdirs();

            String lName = "";
            if(!pSaveDateInName){
                lName = pFileName + ".xml";
            }else{

                // The date and time suffix gives each save its own name, so earlier files are
                // kept. Without it, each save replaces the file with the same name.
                lName = pFileName + "_" + Utility.toDay( lToday ) + "-" + Utility.toTime( lToday ) + ".xml";
            }

            File file = new File( myDir, lName );

            // just in case, if the file was created, delete it
            if ( file.exists() )
            {
                file.delete();
            }

            FileOutputStream out = new FileOutputStream( file );
            try
            {
                // getBytes() uses the platform default charset, which is UTF-8 on Android.
                out.write( xml.getBytes() );

                out.flush();
            }
            finally
            {
                out.close();
            }

        }
        catch ( Exception e )
        {
            // Every failure, including a folder that couldn't be created, ends here, is logged and
            // goes on to the caller.
            Log.d( "XMLRecorder.saveFileInExternalStorage(..)", e.getMessage(), e );
            throw e;
        }
        finally
        {
            Log.d( "Cyletix", "Finally" );
        }
    }

    /* Checks if external storage is available for read and write */
    public static boolean isExternalStorageWritable(){
        String state = Environment.getExternalStorageState();
        // A read-only mount gives MEDIA_MOUNTED_READ_ONLY, so it counts as not writable.
        if ( Environment.MEDIA_MOUNTED.equals( state ) )
        {
            return true;
        }
        return false;
    }


}
