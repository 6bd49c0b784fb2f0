package com.norbelia.total.activity;

/** What the PIN dialog does: create a new PIN or check the stored one. */
public enum PinAction {
    CREATE, VERIFY
}
