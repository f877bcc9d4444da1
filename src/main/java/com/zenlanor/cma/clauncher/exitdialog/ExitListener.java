/*
 * Single-method callback interface: implementers supply onExit, which callers invoke with no
 * arguments or result.
 */
package com.zenlanor.cma.clauncher.exitdialog;

public interface ExitListener {
    void onExit();
}
