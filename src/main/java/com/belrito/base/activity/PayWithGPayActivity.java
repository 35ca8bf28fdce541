/*
 * Declares an AppCompatActivity subclass that adds no members and inherits all its behaviour.
 */
package com.belrito.base.activity;

import androidx.appcompat.app.AppCompatActivity;

public class PayWithGPayActivity extends AppCompatActivity {

}
