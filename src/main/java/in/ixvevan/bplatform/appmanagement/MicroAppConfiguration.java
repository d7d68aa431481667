/*
 * Holds the settings of one launcher item plus a list of title and URL feed pairs, and renders
 * them as newline-separated text. addFeed appends to the list made in the constructor; getString
 * prints either the grouped url or every feed, depending on grouped.
 */
package in.ixvevan.bplatform.appmanagement;

import java.util.ArrayList;

public class MicroAppConfiguration {

    public String kLauncherItemName;
    public String kLauncherItemTitle;
    public String kLauncherItemIcon;
    public String kLauncherItemIconDisabled;
    public String kLauncherItemUrl;
    public boolean kLauncherItemCanDelete;
    public boolean kLauncherItemDeleteIfPresent;
    public ArrayList<SecondaryFeed> kLauncherParameters;
    public boolean grouped;
    public String url;

    public MicroAppConfiguration(){
        this.grouped = false;
        url = "";
        // Created here so addFeed and getString can use the list without a null check.
        kLauncherParameters= new ArrayList<SecondaryFeed>();
    }

    /**
     * Inner, non-static class: each instance needs an enclosing MicroAppConfiguration, which
     * addFeed supplies implicitly.
     */
    public class SecondaryFeed{
        public String title;
        public String url;

        public SecondaryFeed(String title, String url)
        {
            this.title = title;
            this.url = url;
        }
    }

    /**
     * Null string fields print as the text null through concatenation.
     */
    public String getString(){
        String result = "";
        result += "kLauncherItemCanDelete: "+kLauncherItemCanDelete+"\n";
        result += "kLauncherItemDeleteIfPresent: "+kLauncherItemDeleteIfPresent+"\n";
        result += "kLauncherItemIcon: "+kLauncherItemIcon+"\n";
        result += "kLauncherItemIconDisabled: "+kLauncherItemIconDisabled+"\n";
        result += "kLauncherItemTitle: "+kLauncherItemTitle+"\n";
        result += "kLauncherItemName: "+kLauncherItemName+"\n";

        // With grouped false and two feeds, output ends with RSS Nbr: 2 and two indented Title and
        // URL pairs; grouped true skips the feeds.
        if(grouped){
            result += "grouped: "+grouped+"\n";
            result += "url: "+url+"\n";
        }
        else {
            result += "RSS Nbr: "+kLauncherParameters.size()+"\n";
            for(int i=0; i<kLauncherParameters.size(); i++) {
                result += "   Title: "+kLauncherParameters.get(i).title+"\n";
                result += "   URL: "+kLauncherParameters.get(i).url+"\n";
            }
        }

        return result;
    }

    public void addFeed(String title, String url){
        kLauncherParameters.add(new SecondaryFeed(title,  url));
    }

}
