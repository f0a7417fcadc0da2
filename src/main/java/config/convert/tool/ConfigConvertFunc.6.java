package config.convert.tool;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;

public class ConfigConvertFunc {
    /**
     * Each slot accumulates flag values. This file only ever adds 8, and only to slots 7 to 10 and
     * 13 to 15.
     */
    private static int[] system_events = new int[16];
    /**
     * Indexed by port order in the input. Flag value 1 means link event 1 or 2, 2 means link event
     * 3 or 4, and 4 means traffic event. For example, link 3 with traffic 1 gives 2 + 4 = 6.
     */
    private static int[] port_events;
    private static int[] port_event_rx_threshold;
    private static int[] port_event_traffic_duration;
    /**
     * Gets 8 for a port when it has any link or traffic event at all.
     */
    private static int[] port_events_action;

    /**
     * Returns 1 on success, or a negative code naming the step that failed. Callers compare
     * against 1 only.
     */
    private static int convert_email_warning_setting(BufferedReader in, BufferedWriter out) throws IOException {
        if (check_func(in, out, "Email Warning Setting", 1) != 1)
            return -60;

        if (convert_email_Information_setting(in, out) != 1)
            return -61;

        if (convert_email_warning_events_setting_read(in, out) != 1)
            return -62;

        return 1;
    }

    /**
     * Values are taken by position: each read_pass count skips the exact number of lines between
     * entries, so the counts must match the input layout.
     */
    private static int convert_system_events_read(BufferedReader in, BufferedWriter out) throws IOException {
        if (check_func(in, out, "System Events", 1) != 1)
            return -64;

        FileReadWrite.read_pass(in, 3);
        // A non-numeric value here throws NumberFormatException instead of returning an error
        // code.
        int relay_1_override_buf = Integer.valueOf(FileReadWrite.read_pass_get_value(in));
        FileReadWrite.read_pass(in, 1);
        int relay_2_override_buf = Integer.valueOf(FileReadWrite.read_pass_get_value(in));
        // The relay override values are read to keep the position in the input, but they are only
        // printed.
        System.out.println("relay_1_override_buf = " + relay_1_override_buf + "; relay_2_override_buf = " + relay_2_override_buf);

        FileReadWrite.read_pass(in, 6);
        int power_input_1_failure_buf = Integer.valueOf(FileReadWrite.read_pass_get_value(in));
        if (power_input_1_failure_buf == 1) system_events[13] += 8;
        FileReadWrite.read_pass(in, 1);
        int power_input_2_failure_buf = Integer.valueOf(FileReadWrite.read_pass_get_value(in));
        if (power_input_2_failure_buf == 1) system_events[14] += 8;
        System.out.println("power_input_1_failure_buf = " + power_input_1_failure_buf + "; power_input_2_failure_buf = " + power_input_2_failure_buf);

        FileReadWrite.read_pass(in, 7);
        int di_1_on_off_buf = Integer.valueOf(FileReadWrite.read_pass_get_value(in));
        if (di_1_on_off_buf == 1) system_events[7] += 8;
        FileReadWrite.read_pass(in, 2);
        int di_1_off_on_buf = Integer.valueOf(FileReadWrite.read_pass_get_value(in));
        if (di_1_off_on_buf == 1) system_events[8] += 8;
        System.out.println("di_1_on_off_buf = " + di_1_on_off_buf + "; di_1_off_on_buf = " + di_1_off_on_buf);

        FileReadWrite.read_pass(in, 2);
        int di_2_on_off_buf = Integer.valueOf(FileReadWrite.read_pass_get_value(in));
        if (di_2_on_off_buf == 1) system_events[9] += 8;
        FileReadWrite.read_pass(in, 2);
        int di_2_off_on_buf = Integer.valueOf(FileReadWrite.read_pass_get_value(in));
        if (di_2_off_on_buf == 1) system_events[10] += 8;
        System.out.println("di_2_on_off_buf = " + di_2_on_off_buf + "; di_2_off_on_buf = " + di_2_off_on_buf);

        FileReadWrite.read_pass(in, 8);
        // Compared as a string, so any value other than "1" counts as off and nothing is thrown.
        boolean turbo_ring_break = "1".equals(FileReadWrite.read_pass_get_value(in));
        if (turbo_ring_break) system_events[15] += 8;
        System.out.println("turbo_ring_break = " + turbo_ring_break);

        return 1;
    }

    /**
     * Each port block starts with a three-token header whose second token is "[Port". The block
     * then holds four values in a fixed order: link, traffic, rx threshold, duration.
     */
    private static int convert_port_events_read(BufferedReader in, BufferedWriter out) throws IOException {
        String port_title;
        int port_num = 0;
        int port_link;
        int port_traffic;

        if (check_func(in, out, "Port Events", 1) != 1)
            return -65;

        // Skips the 14 lines that come before the first port block.
        FileReadWrite.read_pass(in, 14);

        // An empty line or end of input ends the port list.
        while ((port_title = FileReadWrite.read_line(in)) != null) {
            if (port_title.length() == 0) {
                break;
            }
            System.out.println("port_title = " + port_title);

            String[] port_titles = port_title.split("\\s+");
            if (port_titles.length != 3) {
                System.out.println("port_title = " + port_title);
                System.out.println("port_title.length = " + port_title.length());
                System.out.println("port_titles.length = " + port_titles.length);
                return -62;
            }
            if (!(port_titles[1].equals("[Port"))) {
                System.out.println("port_title = " + port_title);
                System.out.println("port_titles[1] = " + port_titles[1]);
                return -62;
            }

            //link event
            port_link = Integer.valueOf(FileReadWrite.read_pass_get_value(in));
            // Link values 0 and anything above 4 add no flag.
            if (port_link == 1 || port_link == 2) port_events[port_num] += 1;
            else if (port_link == 3 || port_link == 4) port_events[port_num] += 2;

            //traffic event
            port_traffic = Integer.valueOf(FileReadWrite.read_pass_get_value(in));
            if (port_traffic != 0) port_events[port_num] += 4;

            //event action
            if (port_link != 0 || port_traffic != 0) port_events_action[port_num] += 8;

            //traffic detect parameter
            port_event_rx_threshold[port_num] = Integer.valueOf(FileReadWrite.read_pass_get_value(in));
            // The threshold and duration are overwritten, not accumulated, so only the last block
            // for each index counts.
            port_event_traffic_duration[port_num] = Integer.valueOf(FileReadWrite.read_pass_get_value(in));

            port_num++;
            // Skips the one line that follows each port block before the next header is read.
            FileReadWrite.read_pass(in, 1);
        }
        // The line that ended the loop is carried over into the output.
        FileReadWrite.writerln(out, port_title);

        return 1;
    }

    /**
     * System events must be converted before port events, because both read the same stream in
     * order.
     */
    private static int convert_relay_warning_setting_read(BufferedReader in, BufferedWriter out) throws IOException {
        if (check_func(in, out, "Relay Warning Setting", 1) != 1)
            return -60;

        if (convert_system_events_read(in, out) != 1)
            return -64;

        if (convert_port_events_read(in, out) != 1)
            return -65;

        return 1;
    }

    /**
     * Writes its own section header, then converts the email part and the relay part in the order
     * they appear in the input.
     */
    private static int convert_auto_warning_setting(BufferedReader in, BufferedWriter out) throws IOException {
        if (check_func(in, out, "Auto Warning Setting", 3) != 1)
            return -59;

        FileReadWrite.writerln(out, "[Auto Warning Setting]");
        FileReadWrite.writerln(out, "###################################################");

        FileReadWrite.read_write_pass(in, out, 1);

        if (convert_email_warning_setting(in, out) != 1)
            return -60;

        if (convert_relay_warning_setting_read(in, out) != 1)
            return -63;

        return 1;
    }

    private static int convert_setup_line_swap_fast_recovery(BufferedReader in, BufferedWriter out) throws IOException {
        if (check_func(in, out, "Setup Line-Swap fast recovery", 1) != 1)
            return -59;

        FileReadWrite.read_write_pass(in, out, 4);
        // The input section is matched as "Line-Swap" but is written out as "Link-Swap".
        FileReadWrite.writerln(out, "[Setup Link-Swap fast recovery]");
        FileReadWrite.read_write_equal(in, out, 1);

        return 1;
    }

    /**
     * Checks no title. It copies two lines and then writes a fixed section header.
     */
    private static int convert_industrial_protocol(BufferedReader in, BufferedWriter out) throws IOException {
        FileReadWrite.read_write_pass(in, out, 2);
        FileReadWrite.writerln(out, "###################################################");
        FileReadWrite.writerln(out, "# Industrial Protocol \t\t\t\t\t\t\t #");
        FileReadWrite.writerln(out, "###################################################");
        FileReadWrite.writerln(out, "[Industrial Protocol]");
        out.newLine();
        return 1;
    }

    private static int convert_setup_ethernet_ip(BufferedReader in, BufferedWriter out) throws IOException {
        // The title is matched under one spelling and written under the other.
        if (check_func_change(in, out, "Setup Ethernet/IP", "Setup EtherNet/IP", 1) != 1)
            return -68;

        FileReadWrite.read_write_pass(in, out, 4);
        FileReadWrite.read_write_equal(in, out, 1);
        return 1;
    }

    /**
     * No PROFINET IO value is read from the input, so the output always gets it disabled (0).
     */
    private static int convert_profinetio_write(BufferedReader in, BufferedWriter out) throws IOException {
        FileReadWrite.read_write_pass(in, out, 2);
        FileReadWrite.writerln(out, "###################################################");
        FileReadWrite.writerln(out, "# Setup PROFINETIO                                #");
        FileReadWrite.writerln(out, "###################################################");
        FileReadWrite.writerln(out, "# [Industrial Protocol]: PROFINET IO");
        FileReadWrite.writerln(out, "# Enable/Disable PROFINET IO.");
        FileReadWrite.writerln(out, "# \t--> 0 : Disable PROFINET IO");
        FileReadWrite.writerln(out, "# \t--> 1 : Enable PROFINET IO");
        FileReadWrite.writerln(out, "PROFINETIO=\t0");
        out.newLine();
        out.newLine();
        return 1;
    }

    private static int convert_setup_modbus(BufferedReader in, BufferedWriter out) throws IOException {
        if (check_func_change(in, out, "Setup MODBUS", "MODBUS/TCP", 1) != 1)
            return -70;

        FileReadWrite.read_write_pass(in, out, 4);
        FileReadWrite.read_write_equal(in, out, 1);

        return 1;
    }

    /**
     * Port headers have two or three tokens, and the second token is either "[Port" or starts with
     * "[Trk". Each block copies one key=value line and one further line.
     */
    private static int convert_setup_set_device_ip(BufferedReader in, BufferedWriter out) throws IOException {
        String port_title;

        if (check_func(in, out, "Setup Set device IP", 4) != 1)
            return -71;

        FileReadWrite.writerln(out, "[device IP]");
        FileReadWrite.read_write_pass(in, out, 2);
        out.newLine();

        while ((port_title = FileReadWrite.read_line(in)) != null) {
            if (port_title.length() == 0) {
                break;
            }

            String[] port_titles = port_title.split("\\s+");
            // Any other token count stops the conversion with -71.
            if (port_titles.length != 2 && port_titles.length != 3) {
                System.out.println("port_title = " + port_title);
                System.out.println("port_title.length = " + port_title.length());
                System.out.println("port_titles.length = " + port_titles.length);
                return -71;
            }
            if (!(port_titles[1].equals("[Port") || port_titles[1].substring(0, 4).equals("[Trk"))) {
                System.out.println(port_titles[1].substring(0, 4));
                return -71;
            }

            // Header lines are copied unchanged so the block layout carries over.
            FileReadWrite.writerln(out, port_title);

            FileReadWrite.read_write_equal(in, out, 1);
            FileReadWrite.read_write_pass(in, out, 1);
        }
        FileReadWrite.writerln(out, port_title);

        return 1;
    }

    /**
     * Copies the mirror port entries. It then rebuilds the syslog section from three server and
     * port pairs, read in order.
     */
    private static int convert_setup_mirror_port(BufferedReader in, BufferedWriter out) throws IOException {
        String[] syslog_server = new String[3];
        String[] syslog_port = new String[3];
        int syslog_enable = 0;

        if (check_func(in, out, "Setup Mirror Port", 2) != 1)
            return -72;

        FileReadWrite.writerln(out, "[Mirror Port]");
        FileReadWrite.read_write_pass(in, out, 3);
        FileReadWrite.read_write_equal(in, out, 1);
        FileReadWrite.read_write_pass(in, out, 5);
        FileReadWrite.read_write_equal(in, out, 1);
        FileReadWrite.read_write_pass(in, out, 4);
        FileReadWrite.read_write_equal(in, out, 1);

        FileReadWrite.read_write_pass(in, out, 1);
        FileReadWrite.writerln(out, "[Syslog]");
        FileReadWrite.writerln(out, "# [Server Enable/Disable]: Syslog Server Enable or Disable");

        FileReadWrite.read_write_pass(in, out, 2);
        // A pair counts as active only when both its server and its port are present.
        for (int i = 0; i < 3; i++) {
            syslog_server[i] = FileReadWrite.read_pass_get_value(in);
            syslog_port[i] = FileReadWrite.read_pass_get_value(in);
            if (syslog_server[i] != null && syslog_port[i] != null) {
                System.out.println("syslog_server[" + i + "] = " + syslog_server[i] + "; "
                        + "syslog_port[" + i + "] = " + syslog_port[i] + "; "
                        + "Math.pow(2, " + i + ") = " + Math.pow(2, i));
                // Bit i marks server i+1. For example, servers 1 and 3 present give 1 + 4 = 5. The
                // cast is exact for 1, 2 and 4.
                syslog_enable += (int) (Math.pow(2, i));
            }
        }
        // Written before the server lines, and 0 when no pair is complete.
        FileReadWrite.writerln(out, "SYSLOG_SRV123_ACTIVE=\t\t" + syslog_enable);
        for (int i = 0; i < 3; i++) {
            // A missing server or port is still written with an empty value, so all three keys
            // always appear.
            if (syslog_server[i] != null) FileReadWrite.writerln(out, "SYSLOG_SERVER" + (i + 1) + "=\t\t" + syslog_server[i]);
            else FileReadWrite.writerln(out, "SYSLOG_SERVER" + (i + 1) + "=\t\t");

            if (syslog_port[i] != null) FileReadWrite.writerln(out, "SYSLOG_PORT" + (i + 1) + "=\t\t" + syslog_port[i]);
            else FileReadWrite.writerln(out, "SYSLOG_PORT" + (i + 1) + "=\t\t");
        }

        return 1;
    }

    /**
     * Each interface block has a three-token "[Interface" header followed by five key=value lines
     * and one further line.
     */
    private static int convert_interface_setting(BufferedReader in, BufferedWriter out) throws IOException {
        String interface_title;

        if (check_func(in, out, "Interface Setting", 1) != 1)
            return -73;

        FileReadWrite.writerln(out, "[Interface Setting]");
        // Copies the 14 lines that come before the first interface block.
        FileReadWrite.read_write_pass(in, out, 14);

        while ((interface_title = FileReadWrite.read_line(in)) != null) {
            if (interface_title.length() == 0) {
                break;
            }

            String[] interface_titles = interface_title.split("\\s+");
            if (interface_titles.length != 3) {
                System.out.println("interface_title = " + interface_title);
                System.out.println("interface_title.length = " + interface_title.length());
                System.out.println("interface_titles.length = " + interface_titles.length);
                return -73;
            }
            if (!(interface_titles[1].equals("[Interface"))) {
                System.out.println(interface_titles[1].substring(0, 4));
                return -73;
            }

            FileReadWrite.writerln(out, interface_title);

            FileReadWrite.read_write_equal(in, out, 5);
            FileReadWrite.read_write_pass(in, out, 1);
        }
        FileReadWrite.writerln(out, interface_title);

        return 1;
    }

    /**
     * After the fixed entries, every consecutive RIPIfaceEnable line is copied. Copying stops at
     * the first line where if_write_equal does not return 1.
     */
    private static int convert_rip_setting(BufferedReader in, BufferedWriter out) throws IOException {
        if (check_func(in, out, "RIP Setting", 1) != 1)
            return -74;

        FileReadWrite.writerln(out, "[RIP Setting]");

        FileReadWrite.read_write_pass(in, out, 16);
        FileReadWrite.read_write_equal(in, out, 3);
        FileReadWrite.read_write_pass(in, out, 1);

        while (FileReadWrite.if_write_equal(in, out, "RIPIfaceEnable") == 1) ;

        return 1;
    }

    /**
     * Static route headers have four tokens, the second being "[Static". Each block copies four
     * values.
     */
    private static int convert_static_route_setting(BufferedReader in, BufferedWriter out) throws IOException {
        String static_route_title;

        if (check_func(in, out, "Static Route Setting", 1) != 1)
            return -75;

        FileReadWrite.writerln(out, "[Static Route Setting]");
        FileReadWrite.read_write_pass(in, out, 12);

        while ((static_route_title = FileReadWrite.read_line(in)) != null) {
            if (static_route_title.length() == 0) {
                break;
            }

            String[] static_route_titles = static_route_title.split("\\s+");
            if (static_route_titles.length != 4) {
                System.out.println("static_route_title = " + static_route_title);
                System.out.println("static_route_title.length = " + static_route_title.length());
                System.out.println("static_route_titles.length = " + static_route_titles.length);
                return -75;
            }
            if (!(static_route_titles[1].equals("[Static"))) {
                System.out.println(static_route_titles[1].substring(0, 4));
                return -75;
            }

            FileReadWrite.writerln(out, static_route_title);

            FileReadWrite.read_write_equal(in, out, 4);
            FileReadWrite.read_write_pass(in, out, 1);
        }
        FileReadWrite.writerln(out, static_route_title);

        return 1;
    }

    /**
     * Adds a VRRPAdverInt entry fixed at 1000 ms, which this code never reads from the input.
     */
    private static int convert_vrrp_setting(BufferedReader in, BufferedWriter out) throws IOException {
        String vrrp_title;

        if (check_func(in, out, "Vrrp Setting", 1) != 1)
            return -70;

        FileReadWrite.writerln(out, "[Vrrp Setting]");

        FileReadWrite.read_write_pass(in, out, 3);
        FileReadWrite.read_write_equal(in, out, 1);
        out.newLine();

        FileReadWrite.writerln(out, "# [VRRPAdverInt]: VRRP Advertisement Interval");
        FileReadWrite.writerln(out, "# \t-->Range 25 to 1000 ms");
        FileReadWrite.writerln(out, "VRRPAdverInt=\t\t1000");

        // Copies the 15 lines that come before the first VRRP block.
        FileReadWrite.read_write_pass(in, out, 15);

        while ((vrrp_title = FileReadWrite.read_line(in)) != null) {
            if (vrrp_title.length() == 0) {
                break;
            }

            // Each VRRP block has a three-token "[VRRP" header and five key=value lines.
            String[] vrrp_titles = vrrp_title.split("\\s+");
            if (vrrp_titles.length != 3) {
                System.out.println("vrrp_title = " + vrrp_title);
                System.out.println("vrrp_title.length = " + vrrp_title.length());
                System.out.println("vrrp_titles.length = " + vrrp_titles.length);
                return -75;
            }
            if (!(vrrp_titles[1].equals("[VRRP"))) {
                System.out.println(vrrp_titles[1].substring(0, 4));
                return -75;
            }

            FileReadWrite.writerln(out, vrrp_title);

            FileReadWrite.read_write_equal(in, out, 5);
            FileReadWrite.read_write_pass(in, out, 1);
        }
        FileReadWrite.writerln(out, vrrp_title);

        return 1;
    }

    private static int convert_ospf_global_setting(BufferedReader in, BufferedWriter out) throws IOException {
        if (check_func(in, out, "OSPF GLOBAL Setting", 1) != 1)
            return -77;

        // The output header is written with this exact spelling.
        FileReadWrite.writerln(out, "[OSPF GLOBAl Setting]");
        FileReadWrite.read_write_pass(in, out, 12);
        FileReadWrite.read_write_equal(in, out, 3);

        return 1;
    }

    /**
     * Area blocks have a three-token "[AREA" header and three key=value lines each.
     */
    private static int convert_ospf_area_setting(BufferedReader in, BufferedWriter out) throws IOException {
        String area_title;

        if (check_func(in, out, "OSPF AREA Setting", 1) != 1)
            return -78;

        FileReadWrite.writerln(out, "[OSPF AREA Setting]");
        FileReadWrite.read_write_pass(in, out, 6);

        while ((area_title = FileReadWrite.read_line(in)) != null) {
            if (area_title.length() == 0) {
                break;
            }

            String[] area_titles = area_title.split("\\s+");
            if (area_titles.length != 3) {
                System.out.println("area_title = " + area_title);
                System.out.println("area_title.length = " + area_title.length());
                System.out.println("area_titles.length = " + area_titles.length);
                return -78;
            }
            if (!(area_titles[1].equals("[AREA"))) {
                System.out.println(area_titles[1].substring(0, 4));
                return -78;
            }

            FileReadWrite.writerln(out, area_title);

            FileReadWrite.read_write_equal(in, out, 3);
            FileReadWrite.read_write_pass(in, out, 1);
        }
        FileReadWrite.writerln(out, area_title);

        return 1;
    }

    /**
     * Interface blocks have a three-token "[OSPFIF" header and nine key=value lines each.
     */
    private static int convert_ospf_interface_setting(BufferedReader in, BufferedWriter out) throws IOException {
        String interface_title;

        if (check_func(in, out, "OSPF INTERFACE Setting", 1) != 1)
            return -79;

        FileReadWrite.writerln(out, "[OSPF Interface Setting]");
        // Copies the 19 lines that come before the first OSPF interface block.
        FileReadWrite.read_write_pass(in, out, 19);

        while ((interface_title = FileReadWrite.read_line(in)) != null) {
            if (interface_title.length() == 0) {
                break;
            }

            String[] interface_titles = interface_title.split("\\s+");
            if (interface_titles.length != 3) {
                System.out.println("interface_title = " + interface_title);
                System.out.println("interface_title.length = " + interface_title.length());
                System.out.println("interface_titles.length = " + interface_titles.length);
                return -79;
            }
            if (!(interface_titles[1].equals("[OSPFIF"))) {
                System.out.println(interface_titles[1].substring(0, 4));
                return -79;
            }

            FileReadWrite.writerln(out, interface_title);

            FileReadWrite.read_write_equal(in, out, 9);
            FileReadWrite.read_write_pass(in, out, 1);
        }
        FileReadWrite.writerln(out, interface_title);

        return 1;
    }

    /**
     * Virtual link blocks have a three-token "[OSPFVIRTUAL" header and two key=value lines each.
     */
    private static int convert_ospf_virtual_setting(BufferedReader in, BufferedWriter out) throws IOException {
        String virtual_title;

        if (check_func(in, out, "OSPF VIRTUAL Setting", 1) != 1)
            return -80;

        FileReadWrite.writerln(out, "[OSPF VIRTUAL Setting]");
        FileReadWrite.read_write_pass(in, out, 6);

        while ((virtual_title = FileReadWrite.read_line(in)) != null) {
            if (virtual_title.length() == 0) {
                break;
            }

            String[] virtual_titles = virtual_title.split("\\s+");
            if (virtual_titles.length != 3) {
                System.out.println("virtual_title = " + virtual_title);
                System.out.println("virtual_title.length = " + virtual_title.length());
                System.out.println("virtual_titles.length = " + virtual_titles.length);
                return -80;
            }
            if (!(virtual_titles[1].equals("[OSPFVIRTUAL"))) {
                System.out.println(virtual_titles[1].substring(0, 4));
                return -80;
            }

            FileReadWrite.writerln(out, virtual_title);

            FileReadWrite.read_write_equal(in, out, 2);
            FileReadWrite.read_write_pass(in, out, 1);
        }
        // The empty line or end of input that ended the loop is written out, as in the other block
        // loops.
        FileReadWrite.writerln(out, virtual_title);

        return 1;
    }

}
