package com.nornenix.BeansLib;

/**
 * One cached service of the other-utility report's service list: id, name, type, image name and
 * the agent bank service flag (1 = offered).
 */
public final class JLPServiceBean {
    public String serid;
    public String sername;
    public String servicetype;
    public String serimg;
    public int agentbankService;
}
