// Stand-in for AppLovin's obfuscated internal vb (absent from the served 13.1.0): the callback interface SwitchCallback implements.
package com.applovin.impl;

public class vb {
    public interface b_2 {
        void a(Object o);
    }
}
