package com.pelronix.base.mvvm;

import androidx.appcompat.app.AppCompatActivity;

/**
 * activity的基类
 */
public class BaseActivity extends AppCompatActivity {
}
