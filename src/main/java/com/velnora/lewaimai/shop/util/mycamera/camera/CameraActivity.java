/*
 * Runs a screen with two states. The preview state shows the camera preview and its buttons; the
 * result state shows the taken photo in the crop view with keep and retake buttons. onClick
 * switches between them, and keeping a photo crops it to the card frame, writes it as JPEG and
 * returns its path with IDCardCamera.RESULT_CODE.
 */
package com.velnora.lewaimai.shop.util.mycamera.camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.velnora.lewaimai.shop.databinding.ActivityCameraBinding;
import com.velnora.lewaimai.shop.util.mycamera.global.Constant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The ID-card camera: take a photo, check it inside the card frame, then keep it (saved under
 * Constant.DIR_ROOT and handed back to the caller) or take it again. The camera itself is the
 * {@link CameraPreview} stand-in.
 */
public class CameraActivity extends Activity implements View.OnClickListener {
    private ActivityCameraBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCameraBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.takeButton.setOnClickListener(this);
        binding.closeButton.setOnClickListener(this);
        binding.flashButton.setOnClickListener(this);
        binding.resultOkButton.setOnClickListener(this);
        binding.resultCancelButton.setOnClickListener(this);
        // The screen starts in the preview state, and the result views stay hidden until a photo
        // is taken.
        showPreview();
    }

    @Override
    public void onClick(View v) {
        if (v == binding.takeButton) {
            binding.cropImageView.setImageBitmap(binding.cameraPreview.takePhoto());
            binding.cameraPreview.setVisibility(View.GONE);
            binding.optionContainer.setVisibility(View.GONE);
            binding.cropImageView.setVisibility(View.VISIBLE);
            binding.resultContainer.setVisibility(View.VISIBLE);
        } else if (v == binding.resultCancelButton) {
            // Retaking only swaps the views back; the old photo stays in the crop view until the
            // next take replaces it.
            showPreview();
        } else if (v == binding.resultOkButton) {
            keepPhoto(binding.cropImageView.getCroppedImage());
        } else if (v == binding.flashButton) {
            // The button's selected state follows the flash state that the preview returns.
            binding.flashButton.setSelected(binding.cameraPreview.switchFlashLight());
        } else if (v == binding.closeButton) {
            finish();
        }
    }

    private void showPreview() {
        binding.cameraPreview.setVisibility(View.VISIBLE);
        binding.optionContainer.setVisibility(View.VISIBLE);
        binding.cropImageView.setVisibility(View.GONE);
        binding.resultContainer.setVisibility(View.GONE);
    }

    private void keepPhoto(Bitmap photo) {
        File dir = new File(Constant.DIR_ROOT);
        dir.mkdirs();
        // The name holds the card side from the opening intent (0 when absent) and the time in
        // milliseconds, for example idcard_1_ followed by the milliseconds for a front side.
        File file = new File(dir, "idcard_" + getIntent().getIntExtra(IDCardCamera.TAKE_TYPE, 0) + "_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            // On a write failure the screen closes without setResult, so the caller sees
            // RESULT_CANCELED and gets no path.
            finish();
            return;
        }
        setResult(IDCardCamera.RESULT_CODE, new Intent().putExtra(IDCardCamera.IMAGE_PATH, file.getPath()));
        finish();
    }
}
