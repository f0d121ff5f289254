/*
 * Opens the PDF asset chosen by the intent's number and renders each page to a bitmap with PdfBox.
 * Each bitmap is added as an ImageView to the pages layout, in page order. A missing or unreadable
 * file ends the activity with a short toast.
 */
package com.britenia.tech.math2.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.britenia.tech.math2.Helper.Constant;
import com.britenia.tech.math2.R;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.rendering.PDFRenderer;

import java.io.IOException;

/**
 * Shows every page of the book assets/pdf/N.pdf, N being Constant.PDF_FILE_NUMBER, in a column
 * that scrolls.
 */
public class BookActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book);

        // Without the extra the number is 0, so the asset read is pdf/0.pdf.
        int number = getIntent().getIntExtra(Constant.PDF_FILE_NUMBER, 0);
        LinearLayout pages = findViewById(R.id.pages);

        // Runs before the first PdfBox call below.
        PDFBoxResourceLoader.init(getApplicationContext());
        // try-with-resources closes the document after the last page is rendered, and also when
        // loading or rendering throws.
        try (PDDocument document = PDDocument.load(getAssets().open("pdf/" + number + ".pdf"))) {
            PDFRenderer renderer = new PDFRenderer(document);
            for (int i = 0; i < document.getNumberOfPages(); i++) {
                ImageView page = new ImageView(this);
                // Lets the view follow the bitmap's aspect ratio, so each page keeps its
                // proportions at the layout's width.
                page.setAdjustViewBounds(true);
                page.setImageBitmap(renderer.renderImage(i));
                pages.addView(page);
            }
        } catch (IOException e) {
            Toast.makeText(this, "هذا الكتاب غير موجود", Toast.LENGTH_SHORT).show();
            finish();
        }
    }
}
