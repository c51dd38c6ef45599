/*
 * Turns one bundled raw track into a system default sound. onCreate stores the row position and
 * routes the three buttons to onClick. onClick picks a RingtoneManager type and its matching
 * media-store flag column, then passes both to setTone. setTone copies the track to a file,
 * inserts a media-store row for it and sets that row's URI as the default. It stops with false at
 * the first failure, and the result chooses the toast.
 */
package com.ellarix.showsrings;

import android.app.Activity;
import android.content.ContentValues;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opened from a row's menu with the row's position as the "pos" extra. Each button copies that row's
 * track, raw st(pos + 1), to external storage under RingtonePath.strPath, adds it to the media store
 * and sets it as the default ringtone, notification or alarm sound.
 */
public class SixDigitActivity extends Activity implements View.OnClickListener {
    private int pos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_six_digit);
        // A missing extra gives 0, so the track is st1.
        pos = getIntent().getIntExtra("pos", 0);
        findViewById(R.id.btn_ringtone).setOnClickListener(this);
        findViewById(R.id.btn_notification).setOnClickListener(this);
        findViewById(R.id.btn_alarm).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        boolean set;
        if (v.getId() == R.id.btn_ringtone) {
            set = setTone(RingtoneManager.TYPE_RINGTONE, MediaStore.Audio.AudioColumns.IS_RINGTONE);
        } else if (v.getId() == R.id.btn_notification) {
            set = setTone(RingtoneManager.TYPE_NOTIFICATION, MediaStore.Audio.AudioColumns.IS_NOTIFICATION);
        } else {
            // Only the alarm button reaches here, since it is the third and last view given this
            // listener.
            set = setTone(RingtoneManager.TYPE_ALARM, MediaStore.Audio.AudioColumns.IS_ALARM);
        }
        Toast.makeText(this, set ? R.string.tone_set : R.string.tone_failed, Toast.LENGTH_SHORT).show();
    }

    private boolean setTone(int type, String column) {
        // Positions are zero-based and track names one-based, so pos 4 gives st5 and the file
        // st5.ogg.
        String name = "st" + (pos + 1);
        File folder = new File(Environment.getExternalStorageDirectory(), RingtonePath.strPath);
        File file = new File(folder, name + ".ogg");
        // Its result is ignored. If the folder can't be made, opening the output stream throws and
        // setTone returns false.
        folder.mkdirs();
        // A raw name that doesn't exist gives identifier 0, and opening it throws a
        // RuntimeException, which the catch below turns into false. An existing file of the same
        // name is overwritten.
        try (InputStream in = getResources().openRawResource(
                getResources().getIdentifier(name, "raw", getPackageName()));
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException | RuntimeException e) {
            return false;
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        values.put(MediaStore.MediaColumns.TITLE, name);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/ogg");
        values.put(column, true);
        // Each call inserts a new row, even for the same file, so three clicks give three rows and
        // three URIs.
        Uri uri = getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return false;
        }
        RingtoneManager.setActualDefaultRingtoneUri(this, type, uri);
        return true;
    }
}
