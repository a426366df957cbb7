/*
 * Supplies the grid cells for one level of logos. Two parallel static tables map a one-based level
 * and a zero-based position to a drawable: the mini table gives the image shown in the grid cell,
 * and the full table gives the id handed to the logo screen. Each getView call builds a new
 * ImageView with the thumbnail as its background. It then opens the DBAdapter made in the
 * constructor, reads the logo record for the same level and position, and, when that record counts
 * as found, passes the view to LogoActivity.makeGray and lays the found marker over it before
 * closing the database. getItem goes back through getView, so each item request costs a new view
 * and a database round trip.
 */
package com.talnedor.tlq;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public class ImageAdapter extends BaseAdapter {
    /**
     * Used both to build every ImageView and to create the DBAdapter in the constructor.
     */
    private Context mContext;
    /**
     * One-based level. The constructor keeps it at least 1, so mLevel-1 is never a negative row
     * index. The tables hold seven rows, so callers must pass a level from 1 to 7 for the lookups
     * to succeed.
     */
    private int mLevel = 1;
    /**
     * Created once per adapter and opened and closed around each single lookup in getView, so it
     * is never left open between calls.
     */
    DBAdapter dba;

    /**
     * Full-size drawable ids, one row per level, indexed as [level-1][position] by getLogoID. The
     * order of each row must match mImgMini entry by entry, because a grid cell shows mImgMini at
     * its position while a click sends mImg at that same position. For example, level 1 position 2
     * is apple here and apple_mini there.
     */
    private static Integer[][] mImg = {
        // Level 1
    	{R.drawable.android, R.drawable.facebook, R.drawable.apple, R.drawable.google, R.drawable.instagram, R.drawable.dell, R.drawable.windows, R.drawable.ebay, R.drawable.word,
    	R.drawable.internet_explorer, R.drawable.microsoft, R.drawable.minecraft, R.drawable.samsung, R.drawable.hp, R.drawable.sony, R.drawable.bluetooth, R.drawable.excel, R.drawable.intel,
    	R.drawable.lg, R.drawable.youtube, R.drawable.skype, R.drawable.firefox, R.drawable.msn, R.drawable.maps, R.drawable.safari, R.drawable.dvd, R.drawable.nokia, R.drawable.adobe,
    	R.drawable.chrome, R.drawable.powerpoint, R.drawable.usb, R.drawable.wikipedia, R.drawable.twitter, R.drawable.gmail, R.drawable.google_earth, R.drawable.whatsapp, R.drawable.angry_birds,
    	R.drawable.sega, R.drawable.logitech, R.drawable.dailymotion
    									
    	},
        	// Level 2
    	{R.drawable.avg, R.drawable.opera, R.drawable.ubuntu, R.drawable.ibm, R.drawable.vlc, R.drawable.ati, R.drawable.php, R.drawable.flash, R.drawable.htc, R.drawable.acer, R.drawable.linux,
    	R.drawable.wifi, R.drawable.yahoo, R.drawable.bing, R.drawable.amazon, R.drawable.flickr, R.drawable.kaspersky, R.drawable.asus, R.drawable.linkedin, R.drawable.playstore, R.drawable.itunes,
    	R.drawable.wordpress, R.drawable.sims, R.drawable.windows_8, R.drawable.western_digital, R.drawable.avast, R.drawable.vmware, R.drawable.gimp, R.drawable.texas_instrument, R.drawable.blender,
    	R.drawable.kingston, R.drawable.seven_zip, R.drawable.benq, R.drawable.corsair, R.drawable.tomtom, R.drawable.mcafee, R.drawable.open_office, R.drawable.pokeball, R.drawable.garmin,
    	R.drawable.picasa
    									
    	},
    	// Level 3
    	{R.drawable.winamp, R.drawable.ea, R.drawable.motorola, R.drawable.nintendo, R.drawable.nvidia, R.drawable.virtual_box, R.drawable.red_hat, R.drawable.notepad, R.drawable.panasonic,
    	R.drawable.gnu, R.drawable.freemind, R.drawable.cisco, R.drawable.epson, R.drawable.philips, R.drawable.siemens, R.drawable.blackberry, R.drawable.shazam, R.drawable.emule, R.drawable.anonymous,
    	R.drawable.eclipse, R.drawable.dlink, R.drawable.broadcom, R.drawable.xerox, R.drawable.joomla, R.drawable.dropbox, R.drawable.att, R.drawable.java, R.drawable.oracle, R.drawable.bluray,
    	R.drawable.hdmi, R.drawable.cut_the_rope, R.drawable.nikon, R.drawable.ccleaner, R.drawable.atari, R.drawable.commodore, R.drawable.blogger, R.drawable.drupal, R.drawable.weatherpro,
    	R.drawable.amd, R.drawable.utorrent

    	},
    	// Level 4
    	{ R.drawable.rockstar, R.drawable.bad_piggies, R.drawable.vimeo, R.drawable.access, R.drawable.app_store, R.drawable.winzip, R.drawable.pdf, R.drawable.paint_net, R.drawable.temple_run,
    	R.drawable.xbox_360, R.drawable.doodle, R.drawable.nyan_cat, R.drawable.konami, R.drawable.beats_audio, R.drawable.pioneer, R.drawable.mysql, R.drawable.python, R.drawable.seasonic, R.drawable.seagate,
    	R.drawable.debian,  R.drawable.typo3, R.drawable.gnome, R.drawable.bsd, R.drawable.firewire, R.drawable.sandisk, R.drawable.filezilla, R.drawable.blizzard, R.drawable.siri, R.drawable.e3, R.drawable.wamp,
    	R.drawable.steam, R.drawable.sap, R.drawable.uml, R.drawable.itil, R.drawable.netscape, R.drawable.napster, R.drawable.gentoo, R.drawable.kde, R.drawable.sql_server, R.drawable.acrobat
    	
    	},
    	// Level 5
    	{ R.drawable.postgresql, R.drawable.ruby, R.drawable.autodesk, R.drawable.pinnacle, R.drawable.canonical, R.drawable.verizon, R.drawable.babylon, R.drawable.perl, R.drawable.apache,
    	R.drawable.solaris, R.drawable.w3c, R.drawable.three_d_studio, R.drawable.photoshop, R.drawable.icann, R.drawable.ubisoft, R.drawable.open_suse, R.drawable.quicktime, R.drawable.spotify,
    	R.drawable.zynga,  R.drawable.daemon_tools, R.drawable.jquery, R.drawable.viber, R.drawable.huawei, R.drawable.canon, R.drawable.crytek, R.drawable.nortel, R.drawable.brother, R.drawable.dragon_naturally_speaking,
    	R.drawable.drive, R.drawable.evernote, R.drawable.team_viewer, R.drawable.zattoo, R.drawable.dolphin_browser, R.drawable.capcom, R.drawable.alzip, R.drawable.ietf, R.drawable.qualcomm, R.drawable.novell,
    	R.drawable.nero, R.drawable.fedora
    	
    	},
    	// Level 6
    	{ R.drawable.alexa, R.drawable.sun, R.drawable.pinterest, R.drawable.xoops, R.drawable.mozilla, R.drawable.ice_cream_sandwich, R.drawable.the_pirate_bay, R.drawable.wikimedia, R.drawable.sharepoint,
    	R.drawable.dreamweaver, R.drawable.engadget, R.drawable.aol, R.drawable.gameloft, R.drawable.tumblr, R.drawable.inkscape, R.drawable.audacity, R.drawable.megaupload, R.drawable.rovio, R.drawable.silverlight,
    	R.drawable.mindmanager,  R.drawable.kodak, R.drawable.gravatar, R.drawable.mac_os, R.drawable.honeycomb, R.drawable.html5, R.drawable.mojang, R.drawable.icloud, R.drawable.mandriva, R.drawable.linksys,
    	R.drawable.lycos, R.drawable.ibix, R.drawable.wii_u, R.drawable.del_icio_us, R.drawable.paypal, R.drawable.ebuddy, R.drawable.imdb, R.drawable.admob, R.drawable.chromium, R.drawable.digg,
    	R.drawable.thunderbird
    	
    	},
    	// Level 7
    	{ R.drawable.evga, R.drawable.pacman, R.drawable.gunnar, R.drawable.realplayer, R.drawable.lenovo, R.drawable.netbeans, R.drawable.office365, R.drawable.ocz, R.drawable.kickstarter,
    	R.drawable.glass, R.drawable.exchange, R.drawable.notepad1, R.drawable.realtek, R.drawable.gigabyte, R.drawable.powershell, R.drawable.wave, R.drawable.steelseries, R.drawable.alienware,
    	R.drawable.feedly,  R.drawable.baidu, R.drawable.bitspower, R.drawable.imax, R.drawable.windowsstore, R.drawable.bitdefender, R.drawable.sprint, R.drawable.toshiba, R.drawable.gamecube,
    	R.drawable.antidote, R.drawable.eneloop, R.drawable.taobao, R.drawable.soapui, R.drawable.verbatim, R.drawable.cyanogen, R.drawable.recuva, R.drawable.realvnc, R.drawable.teleboy,
    	R.drawable.cdburnerxp, R.drawable.nasa, R.drawable.aimp, R.drawable.zombietsunami
    	
    	}    	
    };
    /**
     * Thumbnail ids with the same shape as mImg, used as cell backgrounds in getView. getCount
     * takes its length from mImg, so each row here must be at least as long as the matching row
     * there, or getView indexes past the end.
     */
    private static Integer[][] mImgMini = {
        // Level 1
    	{R.drawable.android_mini, R.drawable.facebook_mini, R.drawable.apple_mini, R.drawable.google_mini, R.drawable.instagram_mini, R.drawable.dell_mini, R.drawable.windows_mini, R.drawable.ebay_mini, R.drawable.word_mini,
    	R.drawable.internet_explorer_mini, R.drawable.microsoft_mini, R.drawable.minecraft_mini, R.drawable.samsung_mini, R.drawable.hp_mini, R.drawable.sony_mini, R.drawable.bluetooth_mini, R.drawable.excel_mini, R.drawable.intel_mini,
    	R.drawable.lg_mini, R.drawable.youtube_mini, R.drawable.skype_mini, R.drawable.firefox_mini, R.drawable.msn_mini, R.drawable.maps_mini, R.drawable.safari_mini, R.drawable.dvd_mini, R.drawable.nokia_mini, R.drawable.adobe_mini,
    	R.drawable.chrome_mini, R.drawable.powerpoint_mini, R.drawable.usb_mini, R.drawable.wikipedia_mini, R.drawable.twitter_mini, R.drawable.gmail_mini, R.drawable.google_earth_mini, R.drawable.whatsapp_mini, R.drawable.angry_birds_mini,
    	R.drawable.sega_mini, R.drawable.logitech_mini, R.drawable.dailymotion_mini
    									
    	},
        	// Level 2
    	{R.drawable.avg_mini, R.drawable.opera_mini, R.drawable.ubuntu_mini, R.drawable.ibm_mini, R.drawable.vlc_mini, R.drawable.ati_mini, R.drawable.php_mini, R.drawable.flash_mini, R.drawable.htc_mini, R.drawable.acer_mini, R.drawable.linux_mini,
    	R.drawable.wifi_mini, R.drawable.yahoo_mini, R.drawable.bing_mini, R.drawable.amazon_mini, R.drawable.flickr_mini, R.drawable.kaspersky_mini, R.drawable.asus_mini, R.drawable.linkedin_mini, R.drawable.playstore_mini, R.drawable.itunes_mini,
    	R.drawable.wordpress_mini, R.drawable.sims_mini, R.drawable.windows_8_mini, R.drawable.western_digital_mini, R.drawable.avast_mini, R.drawable.vmware_mini, R.drawable.gimp_mini, R.drawable.texas_instrument_mini, R.drawable.blender_mini,
    	R.drawable.kingston_mini, R.drawable.seven_zip_mini, R.drawable.benq_mini, R.drawable.corsair_mini, R.drawable.tomtom_mini, R.drawable.mcafee_mini, R.drawable.open_office_mini, R.drawable.pokeball_mini, R.drawable.garmin_mini,
    	R.drawable.picasa_mini
    									
    	},
    	// Level 3
    	{R.drawable.winamp_mini, R.drawable.ea_mini, R.drawable.motorola_mini, R.drawable.nintendo_mini, R.drawable.nvidia_mini, R.drawable.virtual_box_mini, R.drawable.red_hat_mini, R.drawable.notepad_mini, R.drawable.panasonic_mini,
    	R.drawable.gnu_mini, R.drawable.freemind_mini, R.drawable.cisco_mini, R.drawable.epson_mini, R.drawable.philips_mini, R.drawable.siemens_mini, R.drawable.blackberry_mini, R.drawable.shazam_mini, R.drawable.emule_mini, R.drawable.anonymous_mini,
    	R.drawable.eclipse_mini, R.drawable.dlink_mini, R.drawable.broadcom_mini, R.drawable.xerox_mini, R.drawable.joomla_mini, R.drawable.dropbox_mini, R.drawable.att_mini, R.drawable.java_mini, R.drawable.oracle_mini, R.drawable.bluray_mini,
    	R.drawable.hdmi_mini, R.drawable.cut_the_rope_mini, R.drawable.nikon_mini, R.drawable.ccleaner_mini, R.drawable.atari_mini, R.drawable.commodore_mini, R.drawable.blogger_mini, R.drawable.drupal_mini, R.drawable.weatherpro_mini,
    	R.drawable.amd_mini, R.drawable.utorrent_mini

    	},
    	// Level 4
    	{ R.drawable.rockstar_mini, R.drawable.bad_piggies_mini, R.drawable.vimeo_mini, R.drawable.access_mini, R.drawable.app_store_mini, R.drawable.winzip_mini, R.drawable.pdf_mini, R.drawable.paint_net_mini, R.drawable.temple_run_mini,
    	R.drawable.xbox_360_mini, R.drawable.doodle_mini, R.drawable.nyan_cat_mini, R.drawable.konami_mini, R.drawable.beats_audio_mini, R.drawable.pioneer_mini, R.drawable.mysql_mini, R.drawable.python_mini, R.drawable.seasonic_mini, R.drawable.seagate_mini,
    	R.drawable.debian_mini,  R.drawable.typo3_mini, R.drawable.gnome_mini, R.drawable.bsd_mini, R.drawable.firewire_mini, R.drawable.sandisk_mini, R.drawable.filezilla_mini, R.drawable.blizzard_mini, R.drawable.siri_mini, R.drawable.e3_mini, 
    	R.drawable.wamp_mini, R.drawable.steam_mini, R.drawable.sap_mini, R.drawable.uml_mini, R.drawable.itil_mini, R.drawable.netscape_mini, R.drawable.napster_mini, R.drawable.gentoo_mini, R.drawable.kde_mini, R.drawable.sql_server_mini, 
    	R.drawable.acrobat_mini
    	
    	},
    	// Level 5
    	{ R.drawable.postgresql_mini, R.drawable.ruby_mini, R.drawable.autodesk_mini, R.drawable.pinnacle_mini, R.drawable.canonical_mini, R.drawable.verizon_mini, R.drawable.babylon_mini, R.drawable.perl_mini, R.drawable.apache_mini,
    	R.drawable.solaris_mini, R.drawable.w3c_mini, R.drawable.three_d_studio_mini, R.drawable.photoshop_mini, R.drawable.icann_mini, R.drawable.ubisoft_mini, R.drawable.open_suse_mini, R.drawable.quicktime_mini, R.drawable.spotify_mini,
    	R.drawable.zynga_mini,  R.drawable.daemon_tools_mini, R.drawable.jquery_mini, R.drawable.viber_mini, R.drawable.huawei_mini, R.drawable.canon_mini, R.drawable.crytek_mini, R.drawable.nortel_mini, R.drawable.brother_mini, R.drawable.dragon_naturally_speaking_mini,
    	R.drawable.drive_mini, R.drawable.evernote_mini, R.drawable.team_viewer_mini, R.drawable.zattoo_mini, R.drawable.dolphin_browser_mini, R.drawable.capcom_mini, R.drawable.alzip_mini, R.drawable.ietf_mini, R.drawable.qualcomm_mini, R.drawable.novell_mini,
    	R.drawable.nero_mini, R.drawable.fedora_mini
    	
    	},
    	// Level 6
    	{ R.drawable.alexa_mini, R.drawable.sun_mini, R.drawable.pinterest_mini, R.drawable.xoops_mini, R.drawable.mozilla_mini, R.drawable.ice_cream_sandwich_mini, R.drawable.the_pirate_bay_mini, R.drawable.wikimedia_mini,
    	R.drawable.sharepoint_mini, R.drawable.dreamweaver_mini, R.drawable.engadget_mini, R.drawable.aol_mini, R.drawable.gameloft_mini, R.drawable.tumblr_mini, R.drawable.inkscape_mini, R.drawable.audacity_mini, R.drawable.megaupload_mini,
    	R.drawable.rovio_mini, R.drawable.silverlight_mini, R.drawable.mindmanager_mini,  R.drawable.kodak_mini, R.drawable.gravatar_mini, R.drawable.mac_os_mini, R.drawable.honeycomb_mini, R.drawable.html5_mini, R.drawable.mojang_mini,
    	R.drawable.icloud_mini, R.drawable.mandriva_mini, R.drawable.linksys_mini, R.drawable.lycos_mini, R.drawable.ibix_mini, R.drawable.wii_u_mini, R.drawable.del_icio_us_mini, R.drawable.paypal_mini, R.drawable.ebuddy_mini, R.drawable.imdb_mini,
    	R.drawable.admob_mini, R.drawable.chromium_mini, R.drawable.digg_mini, R.drawable.thunderbird_mini
    	
    	},
    	// Level 7
    	{ R.drawable.evga_mini, R.drawable.pacman_mini, R.drawable.gunnar_mini, R.drawable.realplayer_mini, R.drawable.lenovo_mini, R.drawable.netbeans_mini, R.drawable.office365_mini, R.drawable.ocz_mini, R.drawable.kickstarter_mini,
    	R.drawable.glass_mini, R.drawable.exchange_mini, R.drawable.notepad1, R.drawable.realtek_mini, R.drawable.gigabyte_mini, R.drawable.powershell_mini, R.drawable.wave_mini, R.drawable.steelseries_mini, R.drawable.alienware_mini,
    	R.drawable.feedly_mini,  R.drawable.baidu_mini, R.drawable.bitspower_mini, R.drawable.imax_mini, R.drawable.windowsstore_mini, R.drawable.bitdefender_mini, R.drawable.sprint_mini, R.drawable.toshiba_mini, R.drawable.gamecube_mini,
    	R.drawable.antidote_mini, R.drawable.eneloop_mini, R.drawable.taobao_mini, R.drawable.soapui_mini, R.drawable.verbatim_mini, R.drawable.cyanogen_mini, R.drawable.recuva_mini, R.drawable.realvnc_mini, R.drawable.teleboy_mini,
    	R.drawable.cdburnerxp_mini, R.drawable.nasa_mini, R.drawable.aimp_mini, R.drawable.zombietsunami_mini
    	
    	}
    }; 
    /**
     * Stores the context, fixes the level and creates the database helper. Nothing is read from
     * the database until getView runs.
     */
    public ImageAdapter(Context c, int level) {
        mContext = c;
        // Values of 1 or less become 1, so 0 or -2 both show level 1. Larger values are kept as
        // given, so level 4 reads row index 3.
        if(level<=1){mLevel = 1;} else {mLevel = level;}
        dba = new DBAdapter(mContext);
    }

    public int getCount() {
        // The number of cells is the length of the level's row in the full table. For example,
        // level 1 lists 40 ids, so the grid gets 40 cells.
        return mImg[mLevel-1].length;
    }

    public Object getItem(int position) {
        // Returns a freshly built cell, not the one the grid is displaying, with null for both
        // convertView and parent. LevelActivity's getItemAtPosition loop receives these views.
        return getView(position, null, null);
    }

    public long getItemId(int position) {
        // Every item reports id 0, so the id passed to click listeners cannot tell cells apart.
        // LevelActivity uses the position instead.
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so each call allocates a new view rather than reusing a
        // scrolled-off one.
        ImageView imageView = new ImageView(mContext);
        // The size is 110 by 110 in raw pixels, as AbsListView.LayoutParams takes them. With 8
        // pixels of padding on every side, 94 by 94 pixels are left for the foreground image.
        imageView.setLayoutParams(new AbsListView.LayoutParams(110, 110));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setPadding(8, 8, 8, 8);
        // The logo goes in the background so that the foreground image slot stays free for the
        // found marker. LevelActivity's onActivityResult also applies its colour filter to this
        // background.
        imageView.setBackgroundResource(mImgMini[mLevel-1][position]);
           
        	// The database is opened and closed on every call. The lookup uses the same one-based
        	// level and zero-based position as the image tables, so record and picture refer to
        	// the same logo.
        	dba.open();
        	Logo logo = dba.getLogo(mLevel, position);
        	// Any nonzero getFound value counts as found. Otherwise the cell keeps only its
        	// thumbnail, with no foreground image and no makeGray call.
        	if(logo.getFound()!=0){LogoActivity.makeGray(imageView, true);imageView.setImageResource(R.drawable.ic_found_mini);}   
        	dba.close(); 
        
        return imageView;
    }
    
    /**
     * Static, so it can be called without an adapter instance, as the click listener in
     * LevelActivity does. For example, getLogoID(1, 0) returns R.drawable.android.
     */
    public static int getLogoID(int level, int pos){
    	return mImg[level-1][pos];
    }
}
