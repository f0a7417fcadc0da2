package config.convert.tool;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;

public class ConfigConvertFunc {
    /**
     * Holds the WebConfig value for convert_management_interface_write. It stays null until
     * assigned.
     */
    private static String web_config_buf;
    /**
     * Holds the WebTimeout value in minutes, where 0 disables auto-logout. It stays null until
     * assigned.
     */
    private static String web_timeout_buf;
    /**
     * Per-event values read from the input for the System Event section. Java initialises the
     * slots to 0, so any slot never filled is written as 0.
     */
    private static int[] system_events = new int[16];

    /**
     * Converts the PoE Device Failure Check section as five per-port lists in a fixed order. Each
     * of the first four lists ends at the header line of the next list, and the last list ends at
     * a blank line or at end of input. Returns 1 on success and -91 if the section check fails or
     * any port title is malformed.
     */
    private static int convert_poe_device_failure_check(BufferedReader reader, BufferedWriter writer) throws IOException {
        if (check_func(reader, writer, "PoE Device Failure Check", 1)!=1) {
            return -91;
        } else {
            FileReadWrite.writerln(writer, "[PoE Device Failure Check]");
        }

        FileReadWrite.read_write_pass(reader, writer, 3);
        // Each block copies port entries until the header of the next block is reached
        String buf = "# [POE]: Port PD Failure Check IP address";
        String port_title;
        String[] port_titles;
        while (true) {
            port_title = FileReadWrite.read_line(reader);
            // A line ends this list only if it begins with the whole header text in buf. The
            // length test comes first so that substring never throws
            // StringIndexOutOfBoundsException on a shorter line. The matching header is written
            // out before the loop stops, so the next loop starts on the line after it.
            if ((port_title.length() < buf.length()) || (!(port_title.substring(0, buf.length())).equals(buf))) {
                System.out.println("port_title = " + port_title);
                // A port title must split into exactly three whitespace-separated tokens with
                // "[Port" as the second. For example, "# [Port 1]" gives "#", "[Port", "1]".
                // Leading whitespace adds an empty first token to the split, so such a line fails
                // the count check.
                port_titles = port_title.split("\\s+");
                if (port_titles.length !=3) {
                    System.out.println("port_title = " + port_title);
                    System.out.println("port_title.length = " + port_title.length());
                    System.out.println("port_titles.length = " + port_titles.length);
                    return -91;
                }

                if (!port_titles[1].equals("[Port")) {
                    System.out.println("port_title = " + port_title);
                    System.out.println("port_titles[1] = " + port_titles[1]);
                    return -91;
                }
                FileReadWrite.writerln(writer, port_title);
                // Each port title is followed by exactly one value line. An extra line would be
                // read as the next port title and rejected with -91.
                FileReadWrite.read_write_equal(reader, writer, 1);
            } else {
                FileReadWrite.writerln(writer, port_title);
                break;
            }
        }

        buf = "# [POE]: Port PD Failure Check No Response Timeout Cycles";
        while (true) {
            port_title = FileReadWrite.read_line(reader);
            if ((port_title.length() < buf.length()) || (!(port_title.substring(0, buf.length())).equals(buf))) {
                System.out.println("port_title = " + port_title);
                port_titles = port_title.split("\\s+");
                if (port_titles.length !=3) {
                    System.out.println("port_title = " + port_title);
                    System.out.println("port_title.length = " + port_title.length());
                    System.out.println("port_titles.length = " + port_titles.length);
                    return -91;
                }

                if (!port_titles[1].equals("[Port")) {
                    System.out.println("port_title = " + port_title);
                    System.out.println("port_titles[1] = " + port_titles[1]);
                    return -91;
                }
                FileReadWrite.writerln(writer, port_title);
                FileReadWrite.read_write_equal(reader, writer, 1);
            } else {
                FileReadWrite.writerln(writer, port_title);
                break;
            }
        }

        buf = "# [POE]: Port PD Failure Check Period";
        // Unlike the first two lists, this one has one line passed through between the previous
        // header and its first port title.
        FileReadWrite.read_write_pass(reader, writer, 1);
        while (true) {
            port_title = FileReadWrite.read_line(reader);
            if ((port_title.length() < buf.length()) || (!(port_title.substring(0, buf.length())).equals(buf))) {
                System.out.println("port_title = " + port_title);
                port_titles = port_title.split("\\s+");
                if (port_titles.length !=3) {
                    System.out.println("port_title = " + port_title);
                    System.out.println("port_title.length = " + port_title.length());
                    System.out.println("port_titles.length = " + port_titles.length);
                    return -91;
                }

                if (!port_titles[1].equals("[Port")) {
                    System.out.println("port_title = " + port_title);
                    System.out.println("port_titles[1] = " + port_titles[1]);
                    return -91;
                }
                FileReadWrite.writerln(writer, port_title);
                FileReadWrite.read_write_equal(reader, writer, 1);
            } else {
                FileReadWrite.writerln(writer, port_title);
                break;
            }
        }

        buf = "# [POE]: Port PD Failure Check No Response Action";
        FileReadWrite.read_write_pass(reader, writer, 1);
        while (true) {
            port_title = FileReadWrite.read_line(reader);
            if ((port_title.length() < buf.length()) || (!(port_title.substring(0, buf.length())).equals(buf))) {
                System.out.println("port_title = " + port_title);
                port_titles = port_title.split("\\s+");
                if (port_titles.length !=3) {
                    System.out.println("port_title = " + port_title);
                    System.out.println("port_title.length = " + port_title.length());
                    System.out.println("port_titles.length = " + port_titles.length);
                    return -91;
                }

                if (!port_titles[1].equals("[Port")) {
                    System.out.println("port_title = " + port_title);
                    System.out.println("port_titles[1] = " + port_titles[1]);
                    return -91;
                }
                FileReadWrite.writerln(writer, port_title);
                FileReadWrite.read_write_equal(reader, writer, 1);
            } else {
                FileReadWrite.writerln(writer, port_title);
                break;
            }
        }

        // Three lines sit between the No Response Action header and the last port list.
        FileReadWrite.read_write_pass(reader, writer, 3);
        while (true) {
            port_title = FileReadWrite.read_line(reader);
            // The last list has no following header, so a blank line or end of input ends it. That
            // terminating line is still handed to writerln before the loop stops.
            if ((port_title == null) || (port_title.length() == 0)) {
                FileReadWrite.writerln(writer, port_title);
                break;
            } else {
                System.out.println("port_title = " + port_title);
                port_titles = port_title.split("\\s+");
                if (port_titles.length !=3) {
                    System.out.println("port_title = " + port_title);
                    System.out.println("port_title.length = " + port_title.length());
                    System.out.println("port_titles.length = " + port_titles.length);
                    return -91;
                }

                if (!port_titles[1].equals("[Port")) {
                    System.out.println("port_title = " + port_title);
                    System.out.println("port_titles[1] = " + port_titles[1]);
                    return -91;
                }
                FileReadWrite.writerln(writer, port_title);
                FileReadWrite.read_write_equal(reader, writer, 1);
            }
        }
        return 1;
    }

    /**
     * Finds the "[POE]: Port TimeTabling" section and writes it out under the shorter header
     * "[Port TimeTabling]". It returns -86 only when the section check fails. A malformed port
     * title returns -91, the same code as the failure-check converter.
     */
    private static int convert_poe_port_time_tabling(BufferedReader reader, BufferedWriter writer) throws IOException {
        if (check_func(reader, writer, "[POE]: Port TimeTabling", 1)!=1) {
            return -86;
        } else {
            FileReadWrite.writerln(writer, "[Port TimeTabling]");
        }

        int days;
        String port_title;
        String[] port_titles;
        while (true) {
            port_title = FileReadWrite.read_line(reader);
            // The port list ends at a blank line or end of input, and that line is written before
            // leaving the loop.
            if ((port_title == null) || (port_title.length() == 0)) {
                FileReadWrite.writerln(writer, port_title);
                break;
            } else {
                System.out.println("port_title = " + port_title);
                port_titles = port_title.split("\\s+");
                if (port_titles.length !=3) {
                    System.out.println("port_title = " + port_title);
                    System.out.println("port_title.length = " + port_title.length());
                    System.out.println("port_titles.length = " + port_titles.length);
                    return -91;
                }

                if (!port_titles[1].equals("[Port")) {
                    System.out.println("port_title = " + port_title);
                    System.out.println("port_titles[1] = " + port_titles[1]);
                    return -91;
                }
                FileReadWrite.writerln(writer, port_title);

                // Each port entry has a fixed layout: a title, three passed lines, one value line,
                // then seven weekday blocks of one passed line and three value lines. That is 1 +
                // 3 + 1 + 7 × 4 = 33 lines per port.
                FileReadWrite.read_write_pass(reader, writer, 3);
                FileReadWrite.read_write_equal(reader, writer, 1);
                // One schedule block per weekday
                for (days = 1; days <= 7; days++) {
                    FileReadWrite.read_write_pass(reader, writer, 1);
                    FileReadWrite.read_write_equal(reader, writer, 3);
                }
            }
        }
        return 1;
    }

    /**
     * Consumes the PoE warning settings from the input and writes nothing for them. The group
     * counts add up to 44. Changing any count shifts the line where the next converter starts
     * reading.
     */
    private static int convert_poe_warning_setting_pass(BufferedReader reader, BufferedWriter writer) throws IOException {
        FileReadWrite.read_pass(reader, 3);
        FileReadWrite.read_pass(reader, 4);
        FileReadWrite.read_pass(reader, 3);
        FileReadWrite.read_pass(reader, 4);
        FileReadWrite.read_pass(reader, 4);
        FileReadWrite.read_pass(reader, 5);
        FileReadWrite.read_pass(reader, 3);
        FileReadWrite.read_pass(reader, 3);
        FileReadWrite.read_pass(reader, 3);
        FileReadWrite.read_pass(reader, 3);
        FileReadWrite.read_pass(reader, 3);
        FileReadWrite.read_pass(reader, 3);
        FileReadWrite.read_pass(reader, 3);
        return 1;
    }

    /**
     * Writes a fixed Management Interface section with HTTP, SSL, Telnet and SSH enabled on ports
     * 80, 443, 23 and 22. Only WebTimeout and WebConfig come from the input, through
     * web_timeout_buf and web_config_buf. Those fields must be set before this runs, because
     * string concatenation writes the text "null" for an unset field.
     */
    private static int convert_management_interface_write(BufferedWriter writer) throws IOException {
        FileReadWrite.writerln(writer, "###################################################");
        FileReadWrite.writerln(writer, "# Management Interface                            #");
        FileReadWrite.writerln(writer, "###################################################");
        FileReadWrite.writerln(writer, "[Management Interface]");
        FileReadWrite.writerln(writer, "# [HTTP PORT]: Port of http service");
        FileReadWrite.writerln(writer, "HttpEnable=\t1");
        // Every key is followed by one blank line, and the section ends with two blank lines so
        // the next section header starts after a gap.
        writer.newLine();
        FileReadWrite.writerln(writer, "HttpPort=\t80");
        writer.newLine();
        FileReadWrite.writerln(writer, "# [SSL PORT]: Port of ssl(https) service");
        FileReadWrite.writerln(writer, "SSLEnable=\t1");
        writer.newLine();
        FileReadWrite.writerln(writer, "SSLPort=\t\t443");
        writer.newLine();
        FileReadWrite.writerln(writer, "# [TELNET PORT]: Port of telnet service");
        FileReadWrite.writerln(writer, "TelnetEnable=\t1");
        writer.newLine();
        FileReadWrite.writerln(writer, "TelnetPort=\t23");
        writer.newLine();
        FileReadWrite.writerln(writer, "# [SSH PORT]: Port of ssh service");
        FileReadWrite.writerln(writer, "SSHEnable=\t1");
        writer.newLine();
        FileReadWrite.writerln(writer, "SSHPort=\t\t22");
        writer.newLine();
        FileReadWrite.writerln(writer, "# [WEB AUTO-LOGOUT]: Web auto-logout");
        FileReadWrite.writerln(writer, "# \t--> 0 : Disable web auto-logout");
        FileReadWrite.writerln(writer, "# \t--> others : enable web auto-logout (Mins)");
        FileReadWrite.writerln(writer, "WebTimeout=\t" + web_timeout_buf);
        writer.newLine();
        FileReadWrite.writerln(writer, "# [WebConfig]: Web Configuration");
        FileReadWrite.writerln(writer, "# \t--> 0 : Disable Web Configuration");
        FileReadWrite.writerln(writer, "# \t--> 1 : Enable http, https Configuration");
        FileReadWrite.writerln(writer, "# \t--> 2 : Https only. redirect http to https");
        FileReadWrite.writerln(writer, "WebConfig=" + web_config_buf);
        writer.newLine();
        writer.newLine();
        return 1;
    }

    /**
     * Writes the System Event section. Each key's value is four comma-separated fields. The third
     * field comes from system_events for some events and is a fixed constant for the rest. The
     * fourth field is 4 for every event except cold-start (2) and lldp-table-changed (6).
     */
    private static int convert_email_system_event_settings(BufferedReader reader, BufferedWriter writer) throws IOException {
        FileReadWrite.writerln(writer, "###################################################");
        FileReadWrite.writerln(writer, "# System Event Settings                           #");
        FileReadWrite.writerln(writer, "###################################################");
        FileReadWrite.writerln(writer, "[System Event]");

        FileReadWrite.writerln(writer, "# [Cold Start]");
        // The system_events index does not follow output order. Cold start, warm start and config
        // changed use 0–2, the power transitions use 11–14 and turbo ring break uses 15.
        // Reordering these lines does not change which slot each event reads.
        FileReadWrite.writerln(writer, "SYSTEM_EVENT_cold-start=\t\t1,1," + system_events[0] + ",2");
        writer.newLine();
        FileReadWrite.writerln(writer, "# [Warm Start]");
        FileReadWrite.writerln(writer, "SYSTEM_EVENT_warm-start=\t\t2,1," + system_events[1] + ",4");
        writer.newLine();
        FileReadWrite.writerln(writer, "# [Config. Changed]");
        FileReadWrite.writerln(writer, "SYSTEM_EVENT_config-changed=\t\t3,1," + system_events[2] + ",4");
        writer.newLine();
        FileReadWrite.writerln(writer, "# [PWR 1 Off->On]");
        FileReadWrite.writerln(writer, "SYSTEM_EVENT_pwr1-trans-on=\t\t56,1," + system_events[11] + ",4");
        writer.newLine();
        FileReadWrite.writerln(writer, "# [PWR 2 Off->On]");
        FileReadWrite.writerln(writer, "SYSTEM_EVENT_pwr2-trans-on=\t\t57,1," + system_events[12] + ",4");
        writer.newLine();
        FileReadWrite.writerln(writer, "# [PWR 1 On->Off]");
        FileReadWrite.writerln(writer, "SYSTEM_EVENT_pwr1-trans-off=\t\t58,1," + system_events[13] + ",4");
        writer.newLine();
        FileReadWrite.writerln(writer, "# [PWR 2 On->Off]");
        FileReadWrite.writerln(writer, "SYSTEM_EVENT_pwr2-trans-off=\t\t59,1," + system_events[14] + ",4");
        writer.newLine();
        FileReadWrite.writerln(writer, "# [PWR AC/DC Changed]");
        // The AC/DC change event always writes 1 in the third field, whatever the input held.
        FileReadWrite.writerln(writer, "SYSTEM_EVENT_pwr-acdc-changed=\t\t50,1,1,4");
        writer.newLine();
        FileReadWrite.writerln(writer, "# [Auth. Fail]");
        // Auth. Fail reads slot 5. The authentication events written after it use a fixed 4.
        FileReadWrite.writerln(writer, "SYSTEM_EVENT_auth-fail=\t\t6,1," + system_events[5] + ",4");
        writer.newLine();
        FileReadWrite.writerln(writer, "# [Password Changed]");
        FileReadWrite.writerln(writer, "SYSTEM_EVENT_password-changed=\t\t41,1,4,4");
        writer.newLine();
        FileReadWrite.writerln(writer, "# [TACACS Auth. Fail]");
        FileReadWrite.writerln(writer, "SYSTEM_EVENT_tacacs-auth-fail=\t\t38,1,4,4");
        writer.newLine();
        FileReadWrite.writerln(writer, "# [Radius Auth. Fail]");
        FileReadWrite.writerln(writer, "SYSTEM_EVENT_radius-auth-fail=\t\t39,1,4,4");
        writer.newLine();
        FileReadWrite.writerln(writer, "# [Topology Changed]");
        FileReadWrite.writerln(writer, "SYSTEM_EVENT_topology-changed=\t\t7,1," + system_events[6] + ",4");
        writer.newLine();
        FileReadWrite.writerln(writer, "# [Coupling Changed]");
        FileReadWrite.writerln(writer, "SYSTEM_EVENT_coupling-changed=\t\t8,1,5,4");
        writer.newLine();
        FileReadWrite.writerln(writer, "# [Master Changed]");
        FileReadWrite.writerln(writer, "SYSTEM_EVENT_master-changed=\t\t9,1,5,4");
        writer.newLine();
        FileReadWrite.writerln(writer, "# [Master mismatch]");
        FileReadWrite.writerln(writer, "SYSTEM_EVENT_master-mismatch=\t\t73,1,5,4");
        writer.newLine();
        FileReadWrite.writerln(writer, "# [RSTP Root Changed]");
        FileReadWrite.writerln(writer, "SYSTEM_EVENT_rstp-admin-changed=\t\t48,1,5,4");
        writer.newLine();
        FileReadWrite.writerln(writer, "# [RSTP Topo. Changed]");
        FileReadWrite.writerln(writer, "SYSTEM_EVENT_rstp-topology-changed=\t\t49,1,5,4");
        writer.newLine();
        FileReadWrite.writerln(writer, "# [Turbo Ring Break]");
        // Turbo Ring Break is the only ring-related event that reads its third field from
        // system_events. The other ring and RSTP events always write 5.
        FileReadWrite.writerln(writer, "SYSTEM_EVENT_turbo-ring-break=\t\t61,1," + system_events[15] + ",4");
        writer.newLine();
        FileReadWrite.writerln(writer, "# [DI 1 On]");
        // The DI events read slots 7, 8 and 10.
        FileReadWrite.writerln(writer, "SYSTEM_EVENT_di1-trans-on=\t\t52,1," + system_events[8] + ",4");
        writer.newLine();
        FileReadWrite.writerln(writer, "# [DI 2 On]");
        FileReadWrite.writerln(writer, "SYSTEM_EVENT_di2-trans-on=\t\t53,1," + system_events[10] + ",4");
        writer.newLine();
        FileReadWrite.writerln(writer, "# [DI 1 Off]");
        FileReadWrite.writerln(writer, "SYSTEM_EVENT_di1-trans-off=\t\t54,1," + system_events[7] + ",4");
        writer.newLine();
        FileReadWrite.writerln(writer, "# [DI 2 Off]");
        FileReadWrite.writerln(writer, "SYSTEM_EVENT_di2-trans-off=\t\t55,1," + system_events[10] + ",4");
        writer.newLine();
        FileReadWrite.writerln(writer, "# [802.1X Auth. Fail]");
        FileReadWrite.writerln(writer, "SYSTEM_EVENT_dot1x-auth-fail=\t\t17,1,4,4");
        writer.newLine();
        FileReadWrite.writerln(writer, "# [CF Config. Loaded]");
        FileReadWrite.writerln(writer, "SYSTEM_EVENT_cf-config-loaded=\t\t18,1,5,4");
        writer.newLine();
        FileReadWrite.writerln(writer, "# [CF Config. Saved]");
        FileReadWrite.writerln(writer, "SYSTEM_EVENT_cf-config-saved=\t\t19,1,5,4");
        writer.newLine();
        FileReadWrite.writerln(writer, "# [CF Firmware Loaded]");
        FileReadWrite.writerln(writer, "SYSTEM_EVENT_cf-firmware-loaded=\t\t20,1,5,4");
        writer.newLine();
        FileReadWrite.writerln(writer, "# [CF Firmware Saved]");
        FileReadWrite.writerln(writer, "SYSTEM_EVENT_cf-firmware-saved=\t\t21,1,5,4");
        writer.newLine();
        FileReadWrite.writerln(writer, "# [Port Modu. Inserted]");
        FileReadWrite.writerln(writer, "SYSTEM_EVENT_port-modu-inserted=\t\t22,1,5,4");
        writer.newLine();
        FileReadWrite.writerln(writer, "# [Port Modu. Removed]");
        FileReadWrite.writerln(writer, "SYSTEM_EVENT_port-modu-removed=\t\t23,1,5,4");
        writer.newLine();
        FileReadWrite.writerln(writer, "# [ABC Status]");
        FileReadWrite.writerln(writer, "SYSTEM_EVENT_abc-status=\t\t131072,1,4,4");
        writer.newLine();
        FileReadWrite.writerln(writer, "# [ABC-02 Status]");
        FileReadWrite.writerln(writer, "SYSTEM_EVENT_abc02-status=\t\t262144,1,5,4");
        writer.newLine();
        FileReadWrite.writerln(writer, "# [Web Login]");
        FileReadWrite.writerln(writer, "SYSTEM_EVENT_web-login=\t\t30,1,4,4");
        writer.newLine();
        FileReadWrite.writerln(writer, "# [Rate Limited On (Disable Port)]");
        FileReadWrite.writerln(writer, "SYSTEM_EVENT_rate-limited-on=\t\t33,1,5,4");
        writer.newLine();
        FileReadWrite.writerln(writer, "# [Rate Limited Off (Disable Port)]");
        FileReadWrite.writerln(writer, "SYSTEM_EVENT_rate-limited-off=\t\t34,1,5,4");
        writer.newLine();
        FileReadWrite.writerln(writer, "# [Port Looping]");
        FileReadWrite.writerln(writer, "SYSTEM_EVENT_port-looping=\t\t35,1,5,4");
        writer.newLine();
        FileReadWrite.writerln(writer, "# [Interface Changed]");
        FileReadWrite.writerln(writer, "SYSTEM_EVENT_interface-changed=\t\t37,1,4,4");
        writer.newLine();
        FileReadWrite.writerln(writer, "# [Dual Image Fail]");
        FileReadWrite.writerln(writer, "SYSTEM_EVENT_dual-image-fail=\t\t40,1,4,4");
        writer.newLine();
        FileReadWrite.writerln(writer, "# [LLDP Table Changed]");
        FileReadWrite.writerln(writer, "SYSTEM_EVENT_lldp-table-changed=\t\t51,1,1,6");
        writer.newLine();

        // The PoE events all write fixed values and take nothing from system_events.
        FileReadWrite.writerln(writer, "# [PoE PD On]");
        FileReadWrite.writerln(writer, "SYSTEM_EVENT_poe-pd-on=\t\t42,1,5,4");
        writer.newLine();
        FileReadWrite.writerln(writer, "# [PoE PD Off]");
        FileReadWrite.writerln(writer, "SYSTEM_EVENT_poe-pd-off=\t\t43,1,5,4");
        writer.newLine();
        FileReadWrite.writerln(writer, "# [Over Measured Power limitation]");
        FileReadWrite.writerln(writer, "SYSTEM_EVENT_poe-exceed-system-threshold=\t\t44,1,5,4");
        writer.newLine();
        FileReadWrite.writerln(writer, "# [PoE FETBad]");
        FileReadWrite.writerln(writer, "SYSTEM_EVENT_poe-fetbad=\t\t45,1,5,4");
        writer.newLine();
        FileReadWrite.writerln(writer, "# [PoE Over Temperature]");
        FileReadWrite.writerln(writer, "SYSTEM_EVENT_poe-over-temperature=\t\t46,1,5,4");
        writer.newLine();
        FileReadWrite.writerln(writer, "# [PoE VEE Uvlo]");
        FileReadWrite.writerln(writer, "SYSTEM_EVENT_poe-vee-uvlo=\t\t47,1,5,4");
        writer.newLine();

        FileReadWrite.writerln(writer, "# [PoE PD Over Current]");
        FileReadWrite.writerln(writer, "SYSTEM_EVENT_poe-pd-over-current=\t\t31,1,5,4");
        writer.newLine();
        FileReadWrite.writerln(writer, "# [PoE PD Check Fail]");
        FileReadWrite.writerln(writer, "SYSTEM_EVENT_poe-pd-check-fail=\t\t32,1,5,4");
        writer.newLine();
        FileReadWrite.writerln(writer, "# [Over Allocated Power limitation]");
        FileReadWrite.writerln(writer, "SYSTEM_EVENT_poe-exceed-power-budget=\t\t74,1,5,4");
        writer.newLine();
        return 1;
    }

}
