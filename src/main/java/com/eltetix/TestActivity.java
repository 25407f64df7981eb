/*
 * Shows one large bundled asset image in a zoomable SubsamplingScaleImageView, which decodes the
 * image in tiles at the needed resolution rather than loading it whole.
 */
package com.eltetix;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

public class TestActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);

        SubsamplingScaleImageView imageView = findViewById(R.id.iv_img);
        imageView.setImage(ImageSource.asset("world.jpg"));
    }
}
