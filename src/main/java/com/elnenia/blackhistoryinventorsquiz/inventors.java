/*
 * Declares an empty public class that holds no fields, methods or state.
 */
package com.elnenia.blackhistoryinventorsquiz;

public class inventors {
}
