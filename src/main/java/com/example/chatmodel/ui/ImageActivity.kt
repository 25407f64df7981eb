/*
 * Shows one image full-screen. start() passes a URL string in the "url" extra, onCreate loads it
 * with Glide into photoView, and tapping the image closes the screen.
 */
package com.example.chatmodel.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.bumptech.glide.Glide
import com.example.chatmodel.databinding.ActivityImageBinding

class ImageActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityImageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val url = intent.getStringExtra("url")
        // If the extra is missing or null, nothing is loaded and the view stays empty.
        url?.let {
            Glide.with(this).load(it).into(binding.photoView)
        }

        binding.photoView.setOnClickListener { onBackPressed() }
    }

    companion object {
        fun start(context: Context, url: String?) {
            context.startActivity(Intent(context, ImageActivity::class.java).putExtra("url", url))
        }
    }
}
