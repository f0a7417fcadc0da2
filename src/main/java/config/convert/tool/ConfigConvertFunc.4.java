package config.convert.tool;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;

/**
 * Converts a configuration file section by section, reading from one shared reader and writing to
 * one writer. Every converter returns 1 on success or a negative code for its own section. A
 * parent returns the same code its child uses, so the value names the failing section however
 * deeply it is nested.
 */
public class ConfigConvertFunc {

    /**
     * Shared by every call. The VLAN and IGMP converters branch on it. Values 1 to 6 select a
     * branch, and any other value takes none of the model-specific branches.
     */
    private static int convert_model;

    /**
     * The copy calls and their counts must follow the input layout exactly. Each call continues
     * where the previous one stopped, so a wrong count shifts every later section.
     */
    private static int convert_rstp(BufferedReader reader, BufferedWriter writer) throws IOException {
        if (ConfigConvertFunc.check_func(reader, writer, "RSTP (IEEE 802.1D 2004) Setting.", 1) != 1)
            return -32;
        FileReadWrite.writerln(writer, "[RSTP]");
        FileReadWrite.read_write_pass(reader, writer, 17);
        FileReadWrite.read_write_equal(reader, writer, 1);
        FileReadWrite.read_write_pass(reader, writer, 4);
        FileReadWrite.read_write_equal(reader, writer, 1);
        FileReadWrite.read_write_pass(reader, writer, 4);
        FileReadWrite.read_write_equal(reader, writer, 1);
        FileReadWrite.read_write_pass(reader, writer, 4);
        FileReadWrite.read_write_equal(reader, writer, 1);
        FileReadWrite.read_write_pass(reader, writer, 27);

        // Each port or trunk block is a title line, four copied setting lines and one separator.
        // An empty line or end of input ends the list.
        String port_title;
        while (true) {
            port_title = FileReadWrite.read_line(reader); // get section
            if (port_title == null || port_title.length() == 0) {
                break;
            }

            String[] port_titles = port_title.split("\\s+");
            // A title splits into two tokens for a trunk title and three for a port title, where
            // the number is its own token.
            if (port_titles.length != 2 && port_titles.length != 3) {
                System.out.println("port_title = " + port_title);
                System.out.println("port_title.length = " + port_title.length());
                System.out.println("port_titles.length = " + port_titles.length);
                return -32;
            }
            if ((!port_titles[1].equals("[Port")) && (!port_titles[1].substring(0, 4).equals("[Trk"))) {
                System.out.println(port_titles[1].substring(0, 4));
                return -32;
            }
            FileReadWrite.writerln(writer, port_title);
            FileReadWrite.read_write_equal(reader, writer, 4);
            FileReadWrite.read_write_pass(reader, writer, 1);
        }

        // The line that ended the loop is written back so the separator after the section is kept.
        FileReadWrite.writerln(writer, port_title);

        return 1;
    }

    /**
     * Lays out the MSTP section as general lines, two instance tables and per-port blocks with
     * nested per-instance priority lines.
     */
    private static int convert_mstp(BufferedReader reader, BufferedWriter writer) throws IOException {
        String port_title;
        String instance_id;

        if (ConfigConvertFunc.check_func(reader, writer, "MSTP (IEEE 802.1s) Setting.", 1) != 1)
            return -33;

        FileReadWrite.writerln(writer, "[MSTP]");

        FileReadWrite.read_write_pass(reader, writer, 4);
        FileReadWrite.read_write_equal(reader, writer, 1);
        FileReadWrite.read_write_pass(reader, writer, 19);
        FileReadWrite.read_write_equal(reader, writer, 1);
        FileReadWrite.read_write_pass(reader, writer, 5);

        instance_id = FileReadWrite.read_line(reader); // get section
        while (true) {
            if (instance_id == null || instance_id.length() == 0) {
                break;
            }

            String[] instance_ids = instance_id.split("\\s+");
            System.out.println("instance_id = \"" + instance_id + "\"");
            if (instance_ids.length != 3) {
                System.out.println("instance_id = " + instance_id);
                System.out.println("instance_id.length = " + instance_id.length());
                System.out.println("instance_ids.length = " + instance_ids.length);
                return -33;
            }

            // Each instance line "A B C" becomes "A_B=\t\tB\tC". For example, "MSTI 1 4096" is
            // written as "MSTI_1=\t\t1\t4096", so each entry gets a distinct key.
            FileReadWrite.writerln(writer, "" + instance_ids[0] + "_" + instance_ids[1] + "=\t\t" + instance_ids[1] + "\t" + instance_ids[2]);

            instance_id = FileReadWrite.read_line(reader);
        }
        // This writes back the empty line (or null) that ended the table.
        FileReadWrite.writerln(writer, instance_id);

        FileReadWrite.read_write_pass(reader, writer, 7);
        FileReadWrite.read_write_equal(reader, writer, 1);
        FileReadWrite.read_write_pass(reader, writer, 5);
        FileReadWrite.read_write_equal(reader, writer, 1);
        FileReadWrite.read_write_pass(reader, writer, 5);
        FileReadWrite.read_write_equal(reader, writer, 1);
        FileReadWrite.read_write_pass(reader, writer, 5);
        FileReadWrite.read_write_equal(reader, writer, 1);
        FileReadWrite.read_write_pass(reader, writer, 4);
        FileReadWrite.read_write_equal(reader, writer, 1);
        FileReadWrite.read_write_pass(reader, writer, 4);
        FileReadWrite.read_write_equal(reader, writer, 1);
        FileReadWrite.read_write_pass(reader, writer, 6);

        // The second table uses the same three-token rewrite as the first.
        instance_id = FileReadWrite.read_line(reader); // get section
        System.out.println("instance_id = " + instance_id);
        while (true) {
            if (instance_id == null || instance_id.length() == 0) {
                break;
            }

            String[] instance_ids = instance_id.split("\\s+");
            if (instance_ids.length != 3) {
                System.out.println("instance_id = " + instance_id);
                System.out.println("instance_id.length = " + instance_id.length());
                System.out.println("instance_ids.length = " + instance_ids.length);
                return -33;
            }

            FileReadWrite.writerln(writer, "" + instance_ids[0] + "_" + instance_ids[1] + "=\t\t" + instance_ids[1] + "\t" + instance_ids[2]);

            instance_id = FileReadWrite.read_line(reader);
        }
        FileReadWrite.writerln(writer, instance_id);

        FileReadWrite.read_write_pass(reader, writer, 24);
        while (true) {
            port_title = FileReadWrite.read_line(reader); // get section
            System.out.println("while start");
            // A line of exactly 51 characters also ends the port list and is written through
            // unchanged after the loop.
            if (port_title == null || port_title.length() == 0 || port_title.length() == 51) {
                break;
            }

            String[] port_titles = port_title.split("\\s+");
            if (port_titles.length != 2 && port_titles.length != 3) {
                System.out.println("port_title = " + port_title);
                System.out.println("port_title.length = " + port_title.length());
                System.out.println("port_titles.length = " + port_titles.length);
                return -33;
            }
            if ((!port_titles[1].equals("[Port")) && (!port_titles[1].substring(0, 4).equals("[Trk"))) {
                System.out.println("port_titles[1].substring(0, 4) =" + port_titles[1].substring(0, 4));
                return -33;
            }
            FileReadWrite.writerln(writer, port_title);
            // In MSTP, one line is copied before the four setting lines, unlike the order in RSTP.
            FileReadWrite.read_write_pass(reader, writer, 1);
            FileReadWrite.read_write_equal(reader, writer, 4);

            // one priority line per MSTI, up to an empty line
            while (true) {
                instance_id = FileReadWrite.read_line(reader); // get section

                if (instance_id == null || instance_id.length() == 0) {
                    break;
                }

                if (instance_id.length() <= 18) {
                    return -33;
                }

                if (!instance_id.substring(0, 18).equals("MSTP_PORT_MSTI_PRI")) {
                    return -33;
                }

                String[] instance_ids = instance_id.split("\\s+");
                if (instance_ids.length != 3) {
                    System.out.println("instance_id = " + instance_id);
                    System.out.println("instance_id.length = " + instance_id.length());
                    System.out.println("instance_ids.length = " + instance_ids.length);
                    return -33;
                }

                // Unlike the instance tables, the key keeps the first token alone: "A B C" becomes
                // "A=\t\tB\tC".
                FileReadWrite.writerln(writer, "" + instance_ids[0] + "=\t\t" + instance_ids[1] + "\t" + instance_ids[2]);
                FileReadWrite.read_write_equal(reader, writer, 1);
            }
            // The inner loop consumed the empty line that ended this port's priority list, so it
            // is written again here.
            writer.newLine();
        }

        System.out.println("while break");
        FileReadWrite.writerln(writer, port_title);

        return 1;
    }

    /**
     * These sub-sections are read in file order from the same reader. Reordering the calls would
     * make each one look for its header in the wrong place.
     */
    private static int convert_communication_redundancy(BufferedReader reader, BufferedWriter writer) throws IOException {
        if (ConfigConvertFunc.check_func(reader, writer, "Communication redundancy", 2) != 1)
            return -28;

        FileReadWrite.writerln(writer, "[Communication redundancy]");

        FileReadWrite.read_write_pass(reader, writer, 6);
        FileReadWrite.read_write_equal(reader, writer, 1);

        if (ConfigConvertFunc.convert_turbo_chain_setting(reader, writer) != 1)
            return -29;

        if (ConfigConvertFunc.convert_turbo_ring_setting(reader, writer) != 1)
            return -30;

        if (ConfigConvertFunc.convert_turbo_ring_v2_setting(reader, writer) != 1)
            return -31;

        if (ConfigConvertFunc.convert_rstp(reader, writer) != 1)
            return -32;

        if (ConfigConvertFunc.convert_mstp(reader, writer) != 1)
            return -33;

        return 1;
    }

    /**
     * Per port, three setting lines are copied and then one separator.
     */
    private static int convert_qos_classification(BufferedReader reader, BufferedWriter writer) throws IOException {
        if (ConfigConvertFunc.check_func(reader, writer, "QoS Classification", 1) != 1)
            return -35;

        FileReadWrite.writerln(writer, "[QOS]");

        FileReadWrite.read_write_pass(reader, writer, 3);
        FileReadWrite.read_write_equal(reader, writer, 1);
        FileReadWrite.read_write_pass(reader, writer, 10);

        String port_title;
        while (true) {
            port_title = FileReadWrite.read_line(reader); // get section
            if (port_title == null || port_title.length() == 0) {
                break;
            }

            String[] port_titles = port_title.split("\\s+");
            if (port_titles.length != 2 && port_titles.length != 3) {
                System.out.println("port_title = " + port_title);
                System.out.println("port_title.length = " + port_title.length());
                System.out.println("port_titles.length = " + port_titles.length);
                return -35;
            }
            if ((!port_titles[1].equals("[Port")) && (!port_titles[1].substring(0, 4).equals("[Trk"))) {
                System.out.println(port_titles[1]);
                return -35;
            }
            FileReadWrite.writerln(writer, port_title);

            FileReadWrite.read_write_equal(reader, writer, 3);
            FileReadWrite.read_write_pass(reader, writer, 1);
        }

        FileReadWrite.writerln(writer, port_title);

        return 1;
    }

    /**
     * CoS titles must split into exactly three tokens with "[CoS" second.
     */
    private static int convert_cos_mapping(BufferedReader reader, BufferedWriter writer) throws IOException {
        if (ConfigConvertFunc.check_func(reader, writer, "CoS Mapping", 1) != 1)
            return -36;

        FileReadWrite.writerln(writer, "[CoS]");

        FileReadWrite.read_write_pass(reader, writer, 5);

        String cos_title;
        while (true) {
            cos_title = FileReadWrite.read_line(reader); // get section
            if (cos_title == null || cos_title.length() == 0) {
                break;
            }

            String[] cos_titles = cos_title.split("\\s+");
            if (cos_titles.length != 3) {
                System.out.println("cos_title = " + cos_title);
                System.out.println("cos_title.length = " + cos_title.length());
                System.out.println("cos_titles.length = " + cos_titles.length);
                return -36;
            }
            if (!cos_titles[1].equals("[CoS")) {
                System.out.println(cos_titles[1]);
                return -36;
            }
            FileReadWrite.writerln(writer, cos_title);

            FileReadWrite.read_write_equal(reader, writer, 1);
            FileReadWrite.read_write_pass(reader, writer, 1);
        }

        FileReadWrite.writerln(writer, cos_title);

        return 1;
    }

    /**
     * Replaces the old ToS titles with DSCP titles numbered by position, starting at 0. The number
     * inside the old title is not used.
     */
    private static int convert_dscp_mapping(BufferedReader reader, BufferedWriter writer) throws IOException {
        int dscp_count = 0;

        if (ConfigConvertFunc.check_func_change(reader, writer, "ToS/DiffServ Mapping", "DSCP Mapping", 1) != 1)
            return -37;

        FileReadWrite.writerln(writer, "[DSCP Mapping]");

        FileReadWrite.read_write_pass(reader, writer, 2);

        String dscp_title;
        while (true) {
            dscp_title = FileReadWrite.read_line(reader); // get section
            if (dscp_title == null || dscp_title.length() == 0) {
                break;
            }

            if (!(dscp_title.substring(0, 5).equals("#[ToS"))) {
                System.out.println("dscp_title.substring != #[ToS");
                return -37;
            }
            // old format--> #[ToS1(0x04)]
            // new format--> #[DSCP1(0x04)]
            FileReadWrite.writerln(writer, "#[DSCP" + dscp_count + "(" + String.format("%0#4x", (dscp_count)*4) + ")]");

            // Only the value taken from the old line is kept. It is rewritten under the key
            // "DSCPMap_<n>" with the same position number as the title.
            String dscp_value = FileReadWrite.read_pass_get_value(reader);
            if (dscp_value == null) {
                System.out.println("dscp_value == null \r\n read_pass_get_value() -> Error!!");
                return -37;
            }

            FileReadWrite.writerln(writer, "DSCPMap_" + dscp_count + "=" + "\t\t" + dscp_value);
            FileReadWrite.read_write_pass(reader, writer, 1);

            dscp_count++;
        }

        FileReadWrite.writerln(writer, dscp_title);

        return 1;
    }

    /**
     * Writes no header of its own. The three sub-sections write [QOS], [CoS] and [DSCP Mapping] in
     * this order.
     */
    private static int convert_traffic_prioritization(BufferedReader reader, BufferedWriter writer) throws IOException {

        if (ConfigConvertFunc.check_func(reader, writer, "Traffic Prioritization", 2) != 1)
            return -34;

        if (ConfigConvertFunc.convert_qos_classification(reader, writer) != 1)
            return -35;

        if (ConfigConvertFunc.convert_cos_mapping(reader, writer) != 1)
            return -36;

        if (ConfigConvertFunc.convert_dscp_mapping(reader, writer) != 1)
            return -37;

        return 1;
    }

    /**
     * No header is written here, so these lines go under the [VLAN] header written by
     * convert_vlan. A 51-character line ends the port list the same way an empty line does.
     */
    private static int convert_802_1q_vlan(BufferedReader reader, BufferedWriter writer) throws IOException {
        if (ConfigConvertFunc.check_func(reader, writer, "802.1Q VLAN", 2) != 1)
            return -39;

        FileReadWrite.read_write_pass(reader, writer, 19);
        FileReadWrite.read_write_equal(reader, writer, 1);
        FileReadWrite.read_write_pass(reader, writer, 4);
        FileReadWrite.read_write_equal(reader, writer, 1);
        FileReadWrite.read_write_pass(reader, writer, 1);

        String port_title;
        while (true) {
            port_title = FileReadWrite.read_line(reader); // get section
            System.out.println("while start");
            if (port_title == null || port_title.length() == 0) {
                break;
            }
            if (port_title.length() == 51) {
                break;
            }

            String[] port_titles = port_title.split("\\s+");
            if (port_titles.length != 2 && port_titles.length != 3) {
                System.out.println("port_title = " + port_title);
                System.out.println("port_title.length = " + port_title.length());
                System.out.println("port_titles.length = " + port_titles.length);
                return -39;
            }
            if ((!port_titles[1].equals("[Port")) && (!port_titles[1].substring(0, 4).equals("[Trk"))) {
                System.out.println(port_titles[1].substring(0, 4));
                return -39;
            }
            FileReadWrite.writerln(writer, port_title);

            // Per port, the copies go: four setting lines, a separator, one setting line, a
            // separator.
            FileReadWrite.read_write_equal(reader, writer, 4);
            FileReadWrite.read_write_pass(reader, writer, 1);
            FileReadWrite.read_write_equal(reader, writer, 1);
            FileReadWrite.read_write_pass(reader, writer, 1);
        }

        System.out.println("while break");
        FileReadWrite.writerln(writer, port_title);

        return 1;
    }

    private static int convert_qinq(BufferedReader reader, BufferedWriter writer) throws IOException {
        if (ConfigConvertFunc.check_func(reader, writer, "Q in Q", 2) != 1)
            return -40;

        FileReadWrite.writerln(writer, "[QinQ]");

        // The qinqTpid line is always added with 0x8100, whatever the input holds.
        FileReadWrite.read_write_pass(reader, writer, 5);

        FileReadWrite.writerln(writer, "qinqTpid=\t\t0x8100");

        String port_title;
        while (true) {
            port_title = FileReadWrite.read_line(reader); // get section
            if (port_title == null || port_title.length() == 0 || port_title.length() == 51) {
                break;
            }

            String[] port_titles = port_title.split("\\s+");
            if (port_titles.length != 2 && port_titles.length != 3) {
                System.out.println("port_title = " + port_title);
                System.out.println("port_title.length = " + port_title.length());
                System.out.println("port_titles.length = " + port_titles.length);
                return -40;
            }
            if ((!port_titles[1].equals("[Port")) && (!port_titles[1].substring(0, 4).equals("[Trk"))) {
                System.out.println(port_titles[1].substring(0, 4));
                return -40;
            }
            FileReadWrite.writerln(writer, port_title);

            FileReadWrite.read_write_equal(reader, writer, 1);
            // The line after each port's value is consumed but not written to the output.
            FileReadWrite.read_pass(reader, 1);
        }

        FileReadWrite.writerln(writer, port_title);

        return 1;
    }

    private static int convert_port_based_vlan(BufferedReader reader, BufferedWriter writer) throws IOException {
        // For models 5 and 6 the header check is skipped and three lines are copied in its place
        // before the section header is written.
        if ((convert_model == 6) || (convert_model == 5)) {
            FileReadWrite.read_write_pass(reader, writer, 3);
        } else {
            if (ConfigConvertFunc.check_func(reader, writer, "Port-based VLAN", 1) != 1)
                return -41;
        }
        FileReadWrite.writerln(writer, "[Port-based VLAN]");

        FileReadWrite.read_write_pass(reader, writer, 3);

        String vlan_title;
        while (true) {
            vlan_title = FileReadWrite.read_line(reader); // get section
            if (vlan_title == null || vlan_title.length() == 0 || vlan_title.length() == 51) {
                break;
            }

            String[] vlan_titles = vlan_title.split("\\s+");
            // VLAN titles must split into exactly three tokens with "[VLAN" second.
            if (vlan_titles.length != 3) {
                System.out.println("vlan_title = " + vlan_title);
                System.out.println("vlan_title.length = " + vlan_title.length());
                System.out.println("vlan_titles.length = " + vlan_titles.length);
                return -41;
            }

            if (!vlan_titles[1].equals("[VLAN")) {
                System.out.println("vlan_title = " + vlan_title);
                System.out.println("vlan_title[1] = " + vlan_titles[1]);
                return -41;
            }

            FileReadWrite.writerln(writer, vlan_title);

            FileReadWrite.read_write_equal(reader, writer, 1);
            FileReadWrite.read_write_pass(reader, writer, 1);
        }

        FileReadWrite.writerln(writer, vlan_title);

        return 1;
    }
    private static int convert_vlan(BufferedReader reader, BufferedWriter writer) throws IOException {
        if (ConfigConvertFunc.check_func(reader, writer, "VLAN", 1) != 1)
            return -38;

        FileReadWrite.writerln(writer, "[VLAN]");

        FileReadWrite.read_write_pass(reader, writer, 10);
        FileReadWrite.read_write_equal(reader, writer, 1);

        if (ConfigConvertFunc.convert_802_1q_vlan(reader, writer) != 1)
            return -39;

        // Models 1 to 4 continue with a Q in Q section and models 5 and 6 with a port-based VLAN
        // section. Any other model stops after 802.1Q.
        if ((convert_model == 2) ||
            (convert_model == 1) ||
            (convert_model == 4) ||
            (convert_model == 3)) {
            if (ConfigConvertFunc.convert_qinq(reader, writer) != 1)
                return -40;
        } else if ((convert_model == 6) || (convert_model == 5)) {
            if (ConfigConvertFunc.convert_port_based_vlan(reader, writer) != 1)
                return -41;
        }

        return 1;
    }

    private static int convert_igmp_snooping(BufferedReader reader, BufferedWriter writer) throws IOException {
        int snooping_count = 0;

        if (ConfigConvertFunc.check_func(reader, writer, "IGMP Snooping", 1) != 1)
            return -43;

        FileReadWrite.writerln(writer, "[IGMP Snooping]");

        FileReadWrite.read_write_pass(reader, writer, 3);
        FileReadWrite.read_write_equal(reader, writer, 1);

        // These five input lines are dropped without being written.
        FileReadWrite.read_pass(reader, 5);

        FileReadWrite.read_write_pass(reader, writer, 5);
        FileReadWrite.read_write_equal(reader, writer, 1);
        FileReadWrite.read_write_pass(reader, writer, 10);

        // One more input line is dropped, and two querier description lines are written in its
        // place.
        FileReadWrite.read_pass(reader, 1);

        FileReadWrite.writerln(writer, "# \t--> 1 : IGMPv2 querier");
        FileReadWrite.writerln(writer, "# \t--> 2 : IGMPv3 querier");

        // The model decides how many comment lines come before the entry list and whether the
        // querier note is inserted.
        if ((convert_model == 6) ||
            (convert_model == 1) ||
            (convert_model == 3) ||
            (convert_model == 5)) {
            FileReadWrite.read_write_pass(reader, writer, 5);
            FileReadWrite.writerln(writer, "# \t ==> for querier enable: 0->disable, 1->IGMPv2 querier, 2->IGMPv3 querier");
            FileReadWrite.read_write_pass(reader, writer, 1);
        } else if ((convert_model == 2) ||
            (convert_model == 4)) {
            FileReadWrite.read_write_pass(reader, writer, 7);
        }

        String snooping_title;
        // Only the exact line "# end-of-list" ends this list. Unlike the other lists, an empty
        // line does not stop the loop. It is written through, and the method returns from inside
        // the loop.
        while (true) {
            snooping_title = FileReadWrite.read_line(reader); // get section
            if (snooping_title.equals("# end-of-list")) {
                FileReadWrite.writerln(writer, snooping_title);
                return 1;
            }
            if (!(snooping_title.substring(0, 9).equals("IGMPSNOOP"))) {
                System.out.println("snooping_title = " + snooping_title);
                return -43;
            }

            // The entry is renumbered from 0: "IGMPSNOOP" followed by the rest of the line becomes
            // "IGMPSNOOP_<n>=" followed by that rest. The first entry therefore becomes
            // "IGMPSNOOP_0=" with its original text after it.
            FileReadWrite.writerln(writer, snooping_title.substring(0, 9) + "_" + snooping_count + "=" + snooping_title.substring(9));
            snooping_count++;
        }
    }

    private static int convert_add_static_multicast_mac(BufferedReader reader, BufferedWriter writer) throws IOException {
        int static_multicast_mac_count = 0;

        if (ConfigConvertFunc.check_func(reader, writer, "Add Static Multicast MAC", 1) != 1)
            return -44;

        FileReadWrite.writerln(writer, "[Static Multicast MAC]");

        FileReadWrite.read_write_pass(reader, writer, 10);

        String static_multicast_mac_title;
        // Only "# end-of-list" ends this list. It is written through before returning.
        while (true) {
            static_multicast_mac_title = FileReadWrite.read_line(reader); // get section
            if (static_multicast_mac_title.equals("# end-of-list")) {
                FileReadWrite.writerln(writer, static_multicast_mac_title);
                return 1;
            }
            if (!(static_multicast_mac_title.substring(0, 4).equals("MMAC"))) {
                System.out.println("static_multicast_mac_title = " + static_multicast_mac_title);
                return -44;
            }

            // The entry is renumbered the same way as in IGMP, with the four-character prefix
            // "MMAC": the first entry becomes "MMAC_0=" followed by the rest of its line.
            FileReadWrite.writerln(writer, static_multicast_mac_title.substring(0, 4) + "_" + static_multicast_mac_count + "=" + static_multicast_mac_title.substring(4));
            static_multicast_mac_count++;
        }
    }

    private static int convert_gmrp(BufferedReader reader, BufferedWriter writer) throws IOException {
        if (ConfigConvertFunc.check_func(reader, writer, "GMRP", 1) != 1)
            return -45;

        FileReadWrite.writerln(writer, "[GMRP]");

        FileReadWrite.read_write_pass(reader, writer, 3);

        String gmrp_title;
        // Per port, one setting line and one separator are copied. An empty line, end of input or
        // a 51-character line ends the list.
        while (true) {
            gmrp_title = FileReadWrite.read_line(reader); // get section
            if (gmrp_title == null || gmrp_title.length() == 0 || gmrp_title.length() == 51) {
                break;
            }

            String[] gmrp_titles = gmrp_title.split("\\s+");
            if (gmrp_titles.length != 2 && gmrp_titles.length != 3) {
                System.out.println("gmrp_title error !!");
                System.out.println("gmrp_title = " + gmrp_title);
                System.out.println("gmrp_title.length = " + gmrp_title.length());
                System.out.println("gmrp_titles.length = " + gmrp_titles.length);
                return -45;
            }
            if ((!gmrp_titles[1].equals("[Port")) && (!gmrp_titles[1].substring(0, 4).equals("[Trk"))) {
                System.out.println("gmrp_titles error !!");
                for(String pp: gmrp_titles) {
                    System.out.println("gmrp_titles: \"" + pp + "\"");
                }
                return -45;
            }
            FileReadWrite.writerln(writer, gmrp_title);

            FileReadWrite.read_write_equal(reader, writer, 1);
            FileReadWrite.read_write_pass(reader, writer, 1);
        }
        FileReadWrite.writerln(writer, gmrp_title);

        return 1;
    }

}
