// Stand-in for the vivo push SDK's action listener (com.vivo.push), which no registry here serves; a plain
// stand-in: hears the state of a request to the push service (0 done, other codes the failure).
package com.vivo.push;

public interface IPushActionListener {
    void onStateChanged(int state);
}
