// Stand-in for part of the evvitra news SDK, which no registry serves.
package evvitra.cn.base.interfaces;

public interface LoadEvvitraRuleCallBack {
    void loadEvvitraRuleSuccess();
    void loadEvvitraRuleFail(int code, String msg);
}
