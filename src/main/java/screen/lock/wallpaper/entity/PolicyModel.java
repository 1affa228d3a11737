/*
 * Field names must match the reply's JSON keys for parsing.
 */
package screen.lock.wallpaper.entity;

// 服务器 api/getPolicy 的回答：{code, obj:{privContent}}
public class PolicyModel {
    public int code;
    public Obj obj;

    public static class Obj {
        public String privContent;
    }
}
