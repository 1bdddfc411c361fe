package com.pelronix.base.mvvm;

import androidx.fragment.app.Fragment;

/**
 * fragment的基类
 */
public class BaseFragment extends Fragment {
}
