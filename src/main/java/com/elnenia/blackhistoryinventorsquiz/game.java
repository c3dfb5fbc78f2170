/*
 * Empty class with no members, holding no code or state.
 */
package com.elnenia.blackhistoryinventorsquiz;

public class game {
}
