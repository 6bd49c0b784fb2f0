package com.dalraria.gamelibrary.fragment;

import androidx.fragment.app.Fragment;

/**
 * Base of the game library's fragments.
 */
public class BaseFragment extends Fragment {
}
