package config.convert.tool;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;

/**
 * Converts a configuration file section by section from one shared reader to one writer. Each
 * method consumes source lines strictly in order, so the order of calls and every line count must
 * match the source layout exactly. A miscount shifts every later section. Methods return 1 on
 * success. Each section has its own negative code, so a caller can tell from the code which
 * section stopped the conversion.
 */
public class ConfigConvertFunc {
    /**
     * Selects the source layout, for values 1 to 6, and is read by several sections, so it must be
     * set before conversion starts and not changed during it. With the default 0, no model branch
     * matches. The optional auto backup block is then left out, and the middle part of the auth
     * server section is neither read nor written.
     */
    private static int convert_model = 0;

    /**
     * Writes the default Auto Backup section: import enabled, backup and log backup disabled.
     * Always returns 1, and the caller still checks this return value.
     */
    private static int convert_auto_backup_configuration_write(BufferedWriter writer)
            throws IOException{
        FileReadWrite.writerln(writer, "###################################################");
        FileReadWrite.writerln(writer, "# Auto Backup Configuration                       #");
        FileReadWrite.writerln(writer, "###################################################");
        FileReadWrite.writerln(writer, "[Auto Backup Configuration]");
        FileReadWrite.writerln(writer, "# [ABCAutoImport]: Auto load the ABC's Configuration when system boot");
        FileReadWrite.writerln(writer, "# \t--> 0 : Disable Auto load the ABC's configuration");
        FileReadWrite.writerln(writer, "# \t--> 1 : Enable Auto load the ABC's configuration");
        FileReadWrite.writerln(writer, "ABCAutoImport=\t\t1");
        writer.newLine();
        FileReadWrite.writerln(writer, "# [ABCAutoBackup]: Auto backup to ABC-02 when configuration change");
        FileReadWrite.writerln(writer, "# \t--> 0 : Disable Auto backup to ABC-02 when configuration change");
        FileReadWrite.writerln(writer, "# \t--> 1 : Enable Auto backup to ABC-02 when configuration change");
        FileReadWrite.writerln(writer, "ABCAutoBackup=\t\t0");
        writer.newLine();
        FileReadWrite.writerln(writer, "# [ABCAutoBackupLog]: Auto backup event log to ABC-02");
        FileReadWrite.writerln(writer, "# \t--> 0 : Disable Auto backup event log to ABC-02");
        FileReadWrite.writerln(writer, "# \t--> 1 : Enable Auto backup event log to ABC-02");
        FileReadWrite.writerln(writer, "ABCAutoBackupLog=\t\t0");
        return 1;
    }

    /**
     * Converts the file update section, its TFTP part, and then the auto backup part that depends
     * on the model. Returns -14, -15 or -16 for whichever step fails.
     */
    private static int convert_system_file_update(BufferedReader reader, BufferedWriter writer)
            throws IOException{
        if( ConfigConvertFunc.check_func_change( reader, writer, "Sysem File Update", "System File Update", 1) != 1 ) {
            return -14;
        }
        if( ConfigConvertFunc.convert_tftp( reader, writer ) != 1 ) {
            return -15;
        }
        // Models 1 to 5 have an auto backup section in the source and convert it. Model 6 has none
        // and gets the default block written instead. Any other model writes no auto backup
        // section at all.
        if( ConfigConvertFunc.convert_model == 2 ||
                ConfigConvertFunc.convert_model == 1 ||
                ConfigConvertFunc.convert_model == 4 ||
                ConfigConvertFunc.convert_model == 3 ||
                ConfigConvertFunc.convert_model == 5) {
            if( ConfigConvertFunc.convert_auto_backup_configuration( reader, writer ) != 1 ) {
                return -16;
            }
        } else if( ConfigConvertFunc.convert_model == 6){
            // No source section to convert: write the default one
            writer.newLine();
            writer.newLine();
            if( convert_auto_backup_configuration_write( writer ) != 1 ) {
                return -16;
            }
        }
        return 1;
    }

    private static int convert_time(BufferedReader reader, BufferedWriter writer)
            throws IOException{
        if( ConfigConvertFunc.check_func( reader, writer, "Time", 1 ) != 1 ) {
            return -17;
        }
        FileReadWrite.writerln(writer,"[Time]");
        FileReadWrite.read_write_pass(reader, writer, 64);
        FileReadWrite.read_write_equal(reader, writer, 1);
        // Collect the old time settings and write them in the new layout below
        FileReadWrite.read_pass(reader, 3);
        // Values are read in source order (servers, period, enable, protocol) but written in a
        // different order, with ClockSource first. The skip counts are relative to the previous
        // read, so inserting or removing a line before any value shifts all later values.
        String TimeSrv1st = FileReadWrite.read_pass_get_value( reader );
        FileReadWrite.read_pass(reader, 3);
        String TimeSrv2nd = FileReadWrite.read_pass_get_value( reader );
        FileReadWrite.read_pass(reader, 4);
        String QueryTimePeriod = FileReadWrite.read_pass_get_value( reader );
        FileReadWrite.read_pass(reader, 4);
        String NTPServerEnable = FileReadWrite.read_pass_get_value( reader );
        FileReadWrite.read_pass(reader, 5);
        String TimeProtocol = FileReadWrite.read_pass_get_value( reader );
        writer.newLine();
        FileReadWrite.writerln(writer, "# [ClockSource]: System Clock Source");
        FileReadWrite.writerln(writer, "# \t--> Local = 0, SNTP = 1, NTP = 2.");
        FileReadWrite.writerln(writer, "ClockSource=\t\t" + TimeProtocol);
        writer.newLine();
        FileReadWrite.writerln(writer, "# [1stTimeSrv]: 1st Time Server IP/Name");
        FileReadWrite.writerln(writer, "# \t--> max. length = 30 words.");
        // A missing server name is written as an empty value rather than the text "null".
        if( TimeSrv1st == null ){
            FileReadWrite.writerln(writer, "1stTimeSrv=\t\t");
        }else {
            FileReadWrite.writerln(writer, "1stTimeSrv=\t\t" + TimeSrv1st);
        }
        writer.newLine();

        FileReadWrite.writerln(writer, "# [2ndTimeSrv]: 2nd Time Server IP/Name");
        FileReadWrite.writerln(writer, "# \t--> max. length = 30 words.");
        if( TimeSrv2nd == null ){
            FileReadWrite.writerln(writer, "2ndTimeSrv=\t\t");
        }else {
            FileReadWrite.writerln(writer, "2ndTimeSrv=\t\t" + TimeSrv2nd);
        }
        writer.newLine();

        FileReadWrite.writerln(writer, "# [QueryTimePeriod]: Time Server Query Period");
        FileReadWrite.writerln(writer, "# \t--> Range 1 to 9999");
        FileReadWrite.writerln(writer, "# \t--> unit is second.");
        FileReadWrite.writerln(writer, "QueryTimePeriod=\t\t" + QueryTimePeriod);
        writer.newLine();

        FileReadWrite.writerln(writer, "# [NTPServerEnable]: NTP/SNTP Server Enable");
        FileReadWrite.writerln(writer, "# \t--> 0 : Disable");
        FileReadWrite.writerln(writer, "# \t--> 1 : Enable");
        FileReadWrite.writerln(writer, "NTPServerEnable=\t\t" + NTPServerEnable);
        return 1;
    }

    /**
     * Copies the section as fixed pairs of line runs and key lines. Unlike Time and PTP, no
     * bracketed section header is written here.
     */
    private static int convert_daylight_saving(BufferedReader reader, BufferedWriter writer)
            throws IOException{
        if( ConfigConvertFunc.check_func( reader, writer, "Daylight Saving", 1 ) != 1 ) {
            return -18;
        }
        FileReadWrite.read_write_pass(reader, writer, 2);
        FileReadWrite.read_write_equal(reader, writer, 1);
        FileReadWrite.read_write_pass(reader, writer, 3);
        FileReadWrite.read_write_equal(reader, writer, 1);
        FileReadWrite.read_write_pass(reader, writer, 3);
        FileReadWrite.read_write_equal(reader, writer, 1);
        FileReadWrite.read_write_pass(reader, writer, 3);
        FileReadWrite.read_write_equal(reader, writer, 1);
        FileReadWrite.read_write_pass(reader, writer, 3);
        FileReadWrite.read_write_equal(reader, writer, 1);
        FileReadWrite.read_write_pass(reader, writer, 3);
        FileReadWrite.read_write_equal(reader, writer, 1);
        FileReadWrite.read_write_pass(reader, writer, 3);
        FileReadWrite.read_write_equal(reader, writer, 1);
        FileReadWrite.read_write_pass(reader, writer, 3);
        FileReadWrite.read_write_equal(reader, writer, 1);
        FileReadWrite.read_write_pass(reader, writer, 3);
        FileReadWrite.read_write_equal(reader, writer, 1);
        return 1;
    }

    private static int convert_ptp(BufferedReader reader, BufferedWriter writer)
            throws IOException{
        if( ConfigConvertFunc.check_func( reader, writer, "PTP", 1 ) != 1 ) {
            return -19;
        }
        FileReadWrite.writerln(writer, "[PTP]");
        FileReadWrite.read_write_pass(reader, writer, 3);
        FileReadWrite.read_write_equal(reader, writer, 1);
        FileReadWrite.read_write_pass(reader, writer, 8);
        FileReadWrite.read_write_equal(reader, writer, 1);
        FileReadWrite.read_write_pass(reader, writer, 7);
        FileReadWrite.read_write_equal(reader, writer, 1);
        return 1;
    }

    private static int convert_ptp_port_setting(BufferedReader reader, BufferedWriter writer)
            throws IOException {
        if( ConfigConvertFunc.check_func( reader, writer, "PTP:Port Setting", 1 ) != 1 ) {
            return -20;
        }
        FileReadWrite.read_write_pass(reader, writer, 3);
        // One PTPPortEnable entry per port
        while( FileReadWrite.if_write_equal(reader, writer, "PTPPortEnable") == 1 ){
            FileReadWrite.read_write_pass(reader, writer, 1);
        }
        FileReadWrite.read_write_pass(reader, writer, 5);
        FileReadWrite.read_write_equal(reader, writer, 1);
        FileReadWrite.read_write_pass(reader, writer, 4);
        FileReadWrite.read_write_equal(reader, writer, 1);
        FileReadWrite.read_write_pass(reader, writer, 8);
        FileReadWrite.read_write_equal(reader, writer, 1);
        FileReadWrite.read_write_pass(reader, writer, 9);
        FileReadWrite.read_write_equal(reader, writer, 1);
        FileReadWrite.read_write_pass(reader, writer, 7);
        FileReadWrite.read_write_equal(reader, writer, 1);
        FileReadWrite.read_write_pass(reader, writer, 11);
        FileReadWrite.read_write_equal(reader, writer, 1);
        FileReadWrite.read_write_pass(reader, writer, 3);
        FileReadWrite.read_write_equal(reader, writer, 1);
        FileReadWrite.read_write_pass(reader, writer, 3);
        FileReadWrite.read_write_equal(reader, writer, 1);
        FileReadWrite.read_write_pass(reader, writer, 3);
        FileReadWrite.read_write_equal(reader, writer, 1);
        FileReadWrite.read_write_pass(reader, writer, 4);
        FileReadWrite.read_write_equal(reader, writer, 1);
        FileReadWrite.read_write_pass(reader, writer, 4);
        FileReadWrite.read_write_equal(reader, writer, 1);
        FileReadWrite.read_write_pass(reader, writer, 4);
        FileReadWrite.read_write_equal(reader, writer, 1);
        FileReadWrite.read_write_pass(reader, writer, 4);
        FileReadWrite.read_write_equal(reader, writer, 1);
        FileReadWrite.read_write_pass(reader, writer, 3);
        FileReadWrite.read_write_equal(reader, writer, 1);
        FileReadWrite.read_write_pass(reader, writer, 3);
        FileReadWrite.read_write_equal(reader, writer, 1);
        return 1;
    }

    private static int convert_user_login_auth_setting(BufferedReader reader, BufferedWriter writer)
            throws IOException {
        if( ConfigConvertFunc.check_func( reader, writer, "User Login Auth Setting", 1 ) != 1 ) {
            return -22;
        }
        FileReadWrite.read_write_pass(reader, writer, 3);
        FileReadWrite.read_write_equal(reader, writer, 1);
        return 1;
    }

    private static int convert_auth_server_setting(BufferedReader reader, BufferedWriter writer)
            throws IOException {
        if( ConfigConvertFunc.check_func(reader, writer, "Auth Server Setting", 1) != 1 ) {
            return -23;
        }
        FileReadWrite.read_write_pass(reader, writer, 2);
        FileReadWrite.read_write_equal(reader, writer, 1);
        FileReadWrite.read_write_pass(reader, writer, 3);
        FileReadWrite.read_write_equal(reader, writer, 1);
        FileReadWrite.read_write_pass(reader, writer, 3);
        FileReadWrite.read_write_equal(reader, writer, 1);
        // Both branches write the same counts of lines, but models 1 and 3 read one more line from
        // the source, which is left out of the output. Any other model goes straight to the common
        // lines below, so the reader position depends on this choice.
        if( ( ConfigConvertFunc.convert_model == 2 )||
                ( ConfigConvertFunc.convert_model == 6 )||
                ( ConfigConvertFunc.convert_model == 4 )||
                ( ConfigConvertFunc.convert_model == 5 ) ){
            FileReadWrite.read_write_pass(reader, writer, 6);
            FileReadWrite.read_write_equal(reader, writer, 1);
        }else if( ( ConfigConvertFunc.convert_model == 1 )||
                ( ConfigConvertFunc.convert_model == 3 ) ) {
            FileReadWrite.read_write_pass(reader, writer, 5);
            // This line is dropped from the output
            FileReadWrite.read_pass(reader, 1);
            FileReadWrite.read_write_pass(reader, writer, 1);
            FileReadWrite.read_write_equal(reader, writer, 1);
        }
        FileReadWrite.read_write_pass(reader, writer, 3);
        FileReadWrite.read_write_equal(reader, writer, 1);
        FileReadWrite.read_write_pass(reader, writer, 3);
        FileReadWrite.read_write_equal(reader, writer, 1);
        FileReadWrite.read_write_pass(reader, writer, 3);
        FileReadWrite.read_write_equal(reader, writer, 1);
        FileReadWrite.read_write_pass(reader, writer, 3);
        FileReadWrite.read_write_equal(reader, writer, 1);
        FileReadWrite.read_write_pass(reader, writer, 3);
        FileReadWrite.read_write_equal(reader, writer, 1);
        return 1;
    }

    /**
     * Writes the "[Security]" header once, then its two subsections in source order. Each
     * subsection's own error code is passed on unchanged: -22 for login auth, -23 for the auth
     * server.
     */
    private static int convert_security(BufferedReader reader, BufferedWriter writer)
            throws IOException {
        if( ConfigConvertFunc.check_func(reader, writer, "Security", 1) != 1 ) {
            return -21;
        }
        FileReadWrite.writerln(writer, "[Security]");
        if( ConfigConvertFunc.convert_user_login_auth_setting(reader, writer) != 1 ) {
            return -22;
        }
        if( ConfigConvertFunc.convert_auth_server_setting(reader, writer) != 1 ) {
            return -23;
        }
        return 1;
    }

    /**
     * port_num counts only entries that were written, so entry numbers stay consecutive starting
     * from 0.
     */
    private static int convert_static_port_lock(BufferedReader reader, BufferedWriter writer)
            throws IOException{
        int port_num = 0;
        if( ConfigConvertFunc.check_func( reader, writer, "Static Port Lock", 1 ) != 1 ) {
            return -24;
        }
        FileReadWrite.writerln(writer, "[Static Port Lock]");
        FileReadWrite.read_write_pass(reader, writer, 9);
        String title = FileReadWrite.read_line(reader);

        // Each "UMAC <value> [<value>]" line becomes a numbered UMAC_<n> entry
        while( title.substring(0,4).equals("UMAC") ){
            String[] titles = title.split("\\s+");
            if( titles.length == 2 ){
                System.out.println("Static Port Lock: value lengh == 2");
                FileReadWrite.writerln( writer, title.substring(0,4) + "_" + port_num + "=\t\t" + titles[1] + "," );
                System.out.println(title.substring(0,4) + "_" + port_num + "=\t\t" + titles[1] + ",");
                return -24;
            }else if( titles.length == 3 ){
                System.out.println("Static Port Lock: value lengh == 3");
                FileReadWrite.writerln( writer, title.substring(0,4) + "_" + port_num + "=\t\t" + titles[1] + "," + titles[2]);
                System.out.println(title.substring(0,4) + "_" + port_num + "=\t\t" + titles[1] + "," + titles[2]);
                port_num ++;
            }else{
                return -24;
            }
            title = FileReadWrite.read_line( reader );
        }
        FileReadWrite.writerln( writer, title );
        return 1;
    }

    private static int convert_802_1x_setting(BufferedReader reader, BufferedWriter writer)
            throws IOException{
        if( ConfigConvertFunc.check_func(reader, writer, "802.1X Settings", 1) != 1 ) {
            return -26;
        }
        FileReadWrite.read_write_pass(reader, writer, 4);
        FileReadWrite.read_write_equal(reader, writer, 1);
        // Models 1 to 4 copy the Dot1x_sameAsAuthServer block from the source. Models 5 and 6 read
        // nothing from the source here and write a default of 0 instead. Other models get neither,
        // and the source lines are not skipped.
        if( ( ConfigConvertFunc.convert_model == 2 )||
                ( ConfigConvertFunc.convert_model == 1 )||
                ( ConfigConvertFunc.convert_model == 4 ) ||
                ( ConfigConvertFunc.convert_model == 3 ) ){
            FileReadWrite.read_write_pass(reader, writer, 4);
            FileReadWrite.read_write_equal(reader, writer, 1);
        }else if( (ConfigConvertFunc.convert_model == 6) ||
                (ConfigConvertFunc.convert_model == 5) ){
            writer.newLine();
            FileReadWrite.writerln(writer, "# [Dot1x_sameAsAuthServer]: Same as authorization server. ");
            FileReadWrite.writerln(writer, "# \t--> 0 : No.");
            FileReadWrite.writerln(writer, "# \t--> 1 : Yes.");
            FileReadWrite.writerln(writer, "Dot1x_sameAsAuthServer=\t\t0");
        }
        FileReadWrite.read_write_pass(reader, writer, 3);
        FileReadWrite.read_write_equal(reader, writer, 1);
        FileReadWrite.read_write_pass(reader, writer, 1);
        FileReadWrite.read_write_equal(reader, writer, 1);
        FileReadWrite.read_write_pass(reader, writer, 3);
        FileReadWrite.read_write_equal(reader, writer, 1);
        FileReadWrite.read_write_pass(reader, writer, 1);
        FileReadWrite.read_write_equal(reader, writer, 1);
        FileReadWrite.read_write_pass(reader, writer, 3);
        FileReadWrite.read_write_equal(reader, writer, 1);
        FileReadWrite.read_write_pass(reader, writer, 1);
        FileReadWrite.read_write_equal(reader, writer, 1);
        FileReadWrite.read_write_pass(reader, writer, 4);
        FileReadWrite.read_write_equal(reader, writer, 1);
        FileReadWrite.read_write_pass(reader, writer, 4);
        FileReadWrite.read_write_equal(reader, writer, 1);
        FileReadWrite.read_write_pass(reader, writer, 4);
        String port_title;
        // Per-port entries until an empty line or the end of input
        while( true ){
            port_title = FileReadWrite.read_line( reader );
            if( (port_title == null) || (port_title.length() == 0) ){
                break;
            }
            String[]  port_titles = port_title.split("\\s+");

            if( port_titles.length != 3 ){
                System.out.println("port_title = " + port_title);
                System.out.println("port_title.length = " + port_title.length() );
                System.out.println("port_titles.length = " + port_titles.length );
                return -26;
            }else if( !port_titles[1].equals( "[Port" ) ){
                System.out.println(port_titles[1].substring(0,4));
                return -26;
            }
            FileReadWrite.writerln(writer, port_title);
            FileReadWrite.read_write_equal(reader, writer, 1);
            FileReadWrite.read_write_pass(reader, writer, 1);
        }
        // Writes out the empty line that ended the loop, so the blank separator before the next
        // section is kept.
        FileReadWrite.writerln(writer, port_title);

        return 1;
    }

    private static int convert_802_1x_local_database(BufferedReader reader, BufferedWriter writer)
            throws IOException{
        if( ConfigConvertFunc.check_func(reader, writer, "802.1X Loacl DataBase", 1) != 1 ) {
            return -27;
        }
        FileReadWrite.read_write_pass(reader, writer, 8);
        String user_title;
        // Per-user entries until the end-of-list marker
        while( true ){
            user_title = FileReadWrite.read_line( reader );
            if( user_title.equals( "# end-of-list" ) ){
                break;
            }
            String  port_titles[] = user_title.split("\\s+");

            if( port_titles.length != 4 ){
                System.out.println("port_title = " + user_title);
                System.out.println("port_title.length = " + user_title.length() );
                System.out.println("port_titles.length = " + port_titles.length );
                return -27;
            }else if( !port_titles[1].equals( "[User" ) ){
                System.out.println(port_titles[1].substring(0,4));
                return -27;
            }
            FileReadWrite.writerln(writer, user_title);
            FileReadWrite.read_write_equal(reader, writer, 3);
            FileReadWrite.read_write_pass(reader, writer, 1);
        }
        FileReadWrite.writerln(writer, user_title);

        return 1;
    }

    /**
     * Writes the "[802.1X]" header, then the settings part followed by the local database part.
     * The order is fixed because both read from the same reader.
     */
    private static int convert_802_1x(BufferedReader reader, BufferedWriter writer)
            throws IOException{
        if( ConfigConvertFunc.check_func(reader, writer, "802.1X", 1) != 1 ) {
            return -25;
        }
        FileReadWrite.writerln( writer,"[802.1X]");
        if( ConfigConvertFunc.convert_802_1x_setting( reader, writer ) != 1 ) {
            return -26;
        }
        if( ConfigConvertFunc.convert_802_1x_local_database( reader, writer ) != 1 ) {
            return -27;
        }
        return 1;
    }

    private static int convert_turbo_chain_setting(BufferedReader reader, BufferedWriter writer)
            throws IOException{
        if( ConfigConvertFunc.check_func(reader, writer, "Turbo Chain Setting.", 1) != 1 ) {
            return -29;
        }
        FileReadWrite.read_write_pass(reader, writer, 4);
        FileReadWrite.read_write_equal(reader, writer, 1);
        FileReadWrite.read_write_pass(reader, writer, 3);
        FileReadWrite.read_write_equal(reader, writer, 1);
        FileReadWrite.read_write_pass(reader, writer, 3);
        FileReadWrite.read_write_equal(reader, writer, 1);
        return 1;
    }

    private static int convert_turbo_ring_setting(BufferedReader reader, BufferedWriter writer)
            throws IOException{
        if( ConfigConvertFunc.check_func(reader, writer, "Turbo Ring Setting.", 1) != 1 ) {
            return -30;
        }
        FileReadWrite.read_write_pass(reader, writer, 3);
        FileReadWrite.read_write_equal(reader, writer, 1);
        FileReadWrite.read_write_pass(reader, writer, 3);
        FileReadWrite.read_write_equal(reader, writer, 1);
        FileReadWrite.read_write_pass(reader, writer, 3);
        FileReadWrite.read_write_equal(reader, writer, 1);
        FileReadWrite.read_write_pass(reader, writer, 4);
        FileReadWrite.read_write_equal(reader, writer, 1);
        FileReadWrite.read_write_pass(reader, writer, 3);
        FileReadWrite.read_write_equal(reader, writer, 1);
        FileReadWrite.read_write_pass(reader, writer, 3);
        FileReadWrite.read_write_equal(reader, writer, 1);
        return 1;
    }

    /**
     * Same copy pattern as the other Turbo Ring sections, with its own fixed counts. Returns -31
     * when the check fails.
     */
    private static int convert_turbo_ring_v2_setting(BufferedReader reader, BufferedWriter writer)
            throws IOException{
        if( ConfigConvertFunc.check_func(reader, writer, "Turbo Ring V2 Setting.", 1) != 1 ) {
            return -31;
        }
        // Prefixes the next copied line with "#"
        writer.write("#");
        FileReadWrite.read_write_pass(reader, writer, 4);
        FileReadWrite.read_write_equal(reader, writer, 1);
        FileReadWrite.read_write_pass(reader, writer, 4);
        FileReadWrite.read_write_equal(reader, writer, 1);
        FileReadWrite.read_write_pass(reader, writer, 3);
        FileReadWrite.read_write_equal(reader, writer, 1);
        FileReadWrite.read_write_pass(reader, writer, 3);
        FileReadWrite.read_write_equal(reader, writer, 1);
        FileReadWrite.read_write_pass(reader, writer, 4);
        FileReadWrite.read_write_equal(reader, writer, 1);
        FileReadWrite.read_write_pass(reader, writer, 4);
        FileReadWrite.read_write_equal(reader, writer, 1);
        FileReadWrite.read_write_pass(reader, writer, 3);
        FileReadWrite.read_write_equal(reader, writer, 1);
        FileReadWrite.read_write_pass(reader, writer, 3);
        FileReadWrite.read_write_equal(reader, writer, 1);
        FileReadWrite.read_write_pass(reader, writer, 6);
        FileReadWrite.read_write_equal(reader, writer, 1);
        FileReadWrite.read_write_pass(reader, writer, 3);
        FileReadWrite.read_write_equal(reader, writer, 1);
        FileReadWrite.read_write_pass(reader, writer, 3);
        FileReadWrite.read_write_equal(reader, writer, 1);
        return 1;
    }
}
