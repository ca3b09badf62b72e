// Stand-in for an appcompat-v7 widget under its obfuscated name; the code only declares a field of it.
package android.support.v7.widget;

public class dc {
}
