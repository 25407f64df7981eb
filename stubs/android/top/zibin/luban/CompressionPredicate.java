// Stand-in for Luban 1.1.x (top.zibin:Luban, not served here): decides which paths get compressed.
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
