/*
 * Bundles one Recruit post, its user, a Boolean named t and a list of Recruit posts.
 */
package cn.melnonix.team.demo.model;

import java.util.List;

public class RecruitDetaled {


    public Recruit recruit;
    public Boolean t;
    public RegisterUser user;
    public List<Recruit> list;


}
