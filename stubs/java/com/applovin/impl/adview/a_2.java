// Stand-in for an AppLovin obfuscated internal of another SDK build (absent from the served 13.1.0): a type only.
package com.applovin.impl.adview;

public class a_2 {
}
