/*
 * A single button toggles recording. It starts a recording when no MediaRecorder exists and all
 * permissions are granted, and stops it otherwise. mCamera and mMediaRecorder are the shared state
 * of a running recording: startRecording opens them together and releaseRecorder always clears
 * both. The Gallery button only opens ActGallery.
 */
package com.melsavo.thirdeye;

import android.content.Intent;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.melsavo.thirdeye.appUtils.PermissionUtility;

import java.io.File;

/**
 * Records video with sound into <external storage>/<app_name>. The recording goes on while the app
 * is in the background, until the button is pressed again or the activity is destroyed.
 */
public class MainActivity extends AppCompatActivity {
    Button btnRecord;
    SurfaceView surfaceView;
    Camera mCamera;
    MediaRecorder mMediaRecorder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ((TextView) findViewById(R.id.tvTitle)).setText(getString(R.string.app_name));
        findViewById(R.id.ivBack).setVisibility(View.GONE);
        surfaceView = findViewById(R.id.surfaceView);
        btnRecord = findViewById(R.id.btnRecord);
        btnRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A non-null mMediaRecorder is the only sign that a recording is running, because
                // releaseRecorder nulls it after every stop and every failed start.
                if (mMediaRecorder != null) {
                    stopRecording();
                } else if (PermissionUtility.allPermission(MainActivity.this)) {
                    startRecording();
                }
            }
        });
        findViewById(R.id.btnGallery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, ActGallery.class));
            }
        });
    }

    private void startRecording() {
        try {
            File folder = new File(Environment.getExternalStorageDirectory(), getString(R.string.app_name));
            folder.mkdirs();
            // createTempFile puts a unique part between VID_ and .mp4 and creates the file, so
            // each recording gets its own file rather than overwriting the last.
            File file = File.createTempFile("VID_", ".mp4", folder);
            mCamera = Camera.open();
            // Camera.unlock must come before setCamera so that MediaRecorder can take the camera.
            mCamera.unlock();
            mMediaRecorder = new MediaRecorder();
            mMediaRecorder.setCamera(mCamera);
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            mMediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mMediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            mMediaRecorder.setOutputFile(file.getAbsolutePath());
            mMediaRecorder.setPreviewDisplay(surfaceView.getHolder().getSurface());
            mMediaRecorder.prepare();
            mMediaRecorder.start();
            btnRecord.setText("Stop");
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure releases whatever was already opened and leaves mMediaRecorder null. The
            // button then keeps its Record label, and the next press starts over.
            releaseRecorder();
        }
    }

    private void stopRecording() {
        try {
            // stop() throws a RuntimeException when no valid data was recorded, for example right
            // after start. The recorder and camera are released either way.
            mMediaRecorder.stop();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        releaseRecorder();
        btnRecord.setText("Record");
    }

    private void releaseRecorder() {
        if (mMediaRecorder != null) {
            mMediaRecorder.release();
            mMediaRecorder = null;
        }
        if (mCamera != null) {
            mCamera.release();
            mCamera = null;
        }
    }

    @Override
    protected void onDestroy() {
        // A recording lives on through onPause and onStop and ends here at the latest, so the file
        // is finished and the camera is freed.
        if (mMediaRecorder != null) {
            stopRecording();
        }
        super.onDestroy();
    }
}
