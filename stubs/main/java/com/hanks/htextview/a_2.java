/*
 * Stand-in for HTextView's animation types under their letter name (com.hanks.htextview.a_2).
 */
package com.hanks.htextview;

public enum a_2 {
    LINE
}
