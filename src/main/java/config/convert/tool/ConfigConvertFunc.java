/*
 * Rewrites one switch configuration text file for a target model whose name gains an "A", working
 * section by section. One BufferedReader and one BufferedWriter are shared by every converter in
 * turn, so each converter starts exactly where the previous one stopped. convert_config reads the
 * model line and lets check_model choose a model index and port count, then calls the section
 * converters in the same order the sections appear in the input. Most converters check a title
 * with check_func or check_func_change, then copy, drop, rename or insert lines through the
 * FileReadWrite helpers, and return 1 or a negative section code. Some values are lifted into
 * static fields early and written later in new sections, and a final pass may reopen the output to
 * set the loop protection flag.
 */
package config.convert.tool;

import static config.convert.tool.FileReadWrite.read_line;
import static config.convert.tool.FileReadWrite.read_pass;
import static config.convert.tool.FileReadWrite.read_pass_get_value;
import static config.convert.tool.FileReadWrite.read_write_equal;
import static config.convert.tool.FileReadWrite.read_write_pass;
import static config.convert.tool.FileReadWrite.writerln;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.text.NumberFormat;
import java.util.Arrays;
import java.util.Objects;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JOptionPane;

public class ConfigConvertFunc {
	/**
	 * Rule lines that check_func and check_func_change step over, writing each one through, before
	 * they look for a section title. Blank lines are treated the same way, so any mix of blanks
	 * and both rule widths may sit before a title.
	 */
	public static final String FUNC_HEADER1 = "###################################################";
	public static final String FUNC_HEADER2 = "####################################################";

	/**
	 * CONVERT_FUNC_OK is what the title checks return on a match, and it is compared against the
	 * literal 1 elsewhere. CONVERT_FUNC_NOT_OK comes back from a title mismatch, and also from
	 * convert_config when an IOException stops the file.
	 */
	public static final int CONVERT_FUNC_OK = 1;
	public static final int CONVERT_FUNC_NOT_OK = 0;

	/**
	 * Each negative code names the section that failed. The converters return these values as bare
	 * literals rather than through the constants, so changing a number here does not change what a
	 * converter returns. convert_config passes the codes on as its own result.
	 */
	public static final int ERROR_FILE_FORMAT = -1;
	public static final int ERROR_CONVERT_MODEL = -2;
	public static final int ERROR_SYSTEM_IDENTIFICATION = -3;
	public static final int ERROR_LOGIN_MODE = -4;
	public static final int ERROR_GARP_TIMER = -5;
	public static final int ERROR_PASSWORD_SETTING = -6;
	public static final int ERROR_ACCESSIBLE_IP = -7;
	public static final int ERROR_PORT = -8;
	public static final int ERROR_NETWORK = -9;

	public static final int ERROR_PORT_TRUNKING = -10;
	public static final int ERROR_DHCP_RETRY_PERIOD = -11;
	public static final int ERROR_SNMP = -12;
	public static final int ERROR_LLDP = -13;
	public static final int ERROR_SYSTEM_FILE_UPDATE = -14;
	public static final int ERROR_TFTP = -15;
	public static final int ERROR_AUTO_BACKUP_CONFIGURATION = -16;
	public static final int ERROR_TIME = -17;
	public static final int ERROR_DAYLIGHT_SAVING = -18;
	public static final int ERROR_PTP = -19;

	public static final int ERROR_PTP_PORT_SETTING = -20;
	public static final int ERROR_SECURITY = -21;
	public static final int ERROR_USER_LOGIN_AUTH_SETTING = -22;
	public static final int ERROR_AUTH_SERVER_SETTING = -23;
	public static final int ERROR_STATIC_PORT_LOCK = -24;
	public static final int ERROR_802_1X = -25;
	public static final int ERROR_802_1X_SETTING = -26;
	public static final int ERROR_802_1X_LOCAL_DATABASE = -27;
	public static final int ERROR_COMMUNICATION_REDUNDANCY = -28;
	public static final int ERROR_TURBO_CHAIN_SETTING = -29;

	public static final int ERROR_TURBO_RING_SETTING = -30;
	public static final int ERROR_TURBO_RING_V2_SETTING = -31;
	public static final int ERROR_RSTP = -32;
	public static final int ERROR_MSTP = -33;
	public static final int ERROR_TRAFFIC_PRIORITIZATION = -34;
	public static final int ERROR_QOS_CLASSIFICATION = -35;
	public static final int ERROR_COS_MAPPING = -36;
	public static final int ERROR_DSCP_MAPPING = -37;
	public static final int ERROR_VLAN = -38;
	public static final int ERROR_802_1Q_VLAN = -39;

	public static final int ERROR_QINQ = -40;
	public static final int ERROR_PORT_BASED_VLAN = -41;
	public static final int ERROR_MULTICAST_FILTERING = -42;
	public static final int ERROR_IGMP_SNOOPING = -43;
	public static final int ERROR_ADD_STATIC_MULTICAST_MAC = -44;
	public static final int ERROR_GMRP = -45;
	public static final int ERROR_MULTICAST_FILTERING_BEHAVIOR = -46;
	public static final int ERROR_BANDWIDTH_MANAGEMENT = -47;
	public static final int ERROR_EGRESS_RATE_LIMITING = -48;
	public static final int ERROR_EGRESS_RATE_LIMITING_READ = -49;

	public static final int ERROR_EGRESS_RATE_LIMITING_WRITE = -50;
	public static final int ERROR_INGRESS_RATE_LIMITING = -51;
	public static final int ERROR_BROADCAST_STORM_PROTECTION_READ = -52;
	public static final int ERROR_BROADCAST_STORM_PROTECTION_WRITE = -53;
	public static final int ERROR_LOOP_PROTECTION_ENABLE_DISABLE_READ = -54;
	public static final int ERROR_LOOP_PROTECTION_ENABLE_DISABLE_WRITE = -55;
	public static final int ERROR_RATE_LIMITING_NORMAL_MODE = -56;
	public static final int ERROR_RATE_LIMITING_PORT_DISABLED_MODE = -57;
	public static final int ERROR_SETUP_FILTER_UNKNOWN_UNICAST = -58;
	public static final int ERROR_AUTO_WARNING_SETTING = -59;

	public static final int ERROR_EMAIL_WARNING_SETTING = -60;
	public static final int ERROR_EMAIL_INFORMATION_SETTING = -61;
	public static final int ERROR_EMAIL_WARNING_EVENT_SETTING_READ = -62;
	public static final int ERROR_RELAY_WARNING_SETTING_READ = -63;
	public static final int ERROR_SYSTEM_EVENTS_READ = -64;
	public static final int ERROR_PORT_EVENTS_READ = -65;
	public static final int ERROR_SETUP_LINE_SWAP_FAST_RECOVERY = -66;
	public static final int ERROR_INDUSTRIAL_PROTOCOL = -67;
	public static final int ERROR_SETUP_ETHERNET_IP = -68;
	public static final int ERROR_PROFINETIO = -69;

	public static final int ERROR_SETUP_MODBUS = -70;
	public static final int ERROR_SETUP_SET_DEVICE_IP = -71;
	public static final int ERROR_SETUP_MIRROR_PORT = -72;
	public static final int ERROR_INTERFACE_SETTING = -73;
	public static final int ERROR_RIP_SETTING = -74;
	public static final int ERROR_STATIC_ROUTE_SETTING = -75;
	public static final int ERROR_VRRP_SETTING = -76;
	public static final int ERROR_OSPF_GLOBAL_SETTING = -77;
	public static final int ERROR_OSPF_AREA_SETTING = -78;
	public static final int ERROR_OSPF_INTERFACE_SETTING = -79;

	public static final int ERROR_OSPF_VIRTUAL_SETTING = -80;
	public static final int ERROR_OSPF_AGGREGATION_SETTING = -81;
	public static final int ERROR_DVMRP_SETTING = -82;
	public static final int ERROR_PIM_DM_SETTING = -83;
	public static final int ERROR_PIM_SM_SETTING = -84;
	public static final int ERROR_DHCP_OPTION_82 = -85;
	public static final int ERROR_ACCESS_CONTROL_LIST = -86;
	public static final int ERROR_ACL_NAME = -87;
	public static final int ERROR_ACL_PORT_ATTACHMENT = -88;
	public static final int ERROR_POWER_OVER_ETHERNET = -89;

	public static final int ERROR_POE_PORT_SETTING = -90;
	public static final int ERROR_POE_DEVICE_FAILURE_CHECK = -91;
	public static final int ERROR_POE_PORT_TIME_TABLING = -92;
	public static final int ERROR_POE_WARNING_SETTING_PASS = -93;
	public static final int ERROR_MANAGEMENT_INTERFACE_WRITE = -94;
	public static final int ERROR_SYSTEM_EVENT_SETTINGS = -95;
	public static final int ERROR_PORT_EVENT_SETTINGS = -96;

	/**
	 * Model index values stored in convert_model by check_model. The converters branch on them to
	 * decide which lines a model's file contains. The initial value 0 matches none of them, so no
	 * model branch runs before check_model succeeds.
	 */
	private static final int IDX_ICS_G7528 = 1;
	private static final int IDX_ICS_G7828 = 2;
	private static final int IDX_ICS_G7752 = 3;
	private static final int IDX_ICS_G7852 = 4;
	private static final int IDX_IKS_6700 = 5;
	private static final int IDX_IKS_6728_8POE = 6;

	/**
	 * Display names that check_model returns; each pairs a source model name with its target name.
	 * Names used only once are written inline in check_model instead.
	 */
	private static final String ICSG7528 = "ICS-G7528 > ICS-G7528A";
	private static final String ICSG7828 = "ICS-G7828 > ICS-G7828A";
	private static final String ICSG7752 = "ICS-G7752 > ICS-G7752A";
	private static final String ICSG7852 = "ICS-G7852 > ICS-G7852A";
	private static final String IKS6726 = "IKS-6726 > IKS-6726A";
	private static final String IKS6728 = "IKS-6728 > IKS-6728A";
	private static final String IKS6728_8POE = "IKS-6728-8PoE > IKS-6728A-8PoE";

	/**
	 * Block sizes passed to crypto.DataEncrypt: 16 when a default account password is encrypted,
	 * 40 when SNMP keys are re-encrypted.
	 */
	private static final int encrypt_block_size_passward = 16;
	private static final int encrypt_block_size_snmp = 40;

	/**
	 * Slots of system_events. Slots 0 to 6 follow bits 0 to 6 of the email event mask read in
	 * email_system_event_setting. The power, DI and ring slots are set by their own rules there
	 * and in convert_system_events_read.
	 */
	private static final int SYSTEM_EVENT_COLD_START = 0;
	private static final int SYSTEM_EVENT_WARM_START = 1;
	private static final int SYSTEM_EVENT_CONFIG_CHANGE = 2;
	private static final int SYSTEM_EVENT_PWR_ON_OFF = 3;
	private static final int SYSTEM_EVENT_PWR_OFF_ON = 4;
	private static final int SYSTEM_EVENT_AUTH_FAIL = 5;
	private static final int SYSTEM_EVENT_TOPOLOGY_CHANGE = 6;
	private static final int SYSTEM_EVENT_DI_1_ON_OFF = 7;
	private static final int SYSTEM_EVENT_DI_1_OFF_ON = 8;
	private static final int SYSTEM_EVENT_DI_2_ON_OFF = 9;
	private static final int SYSTEM_EVENT_DI_2_OFF_ON = 10;
	private static final int SYSTEM_EVENT_PWR_1_OFF_ON = 11;
	private static final int SYSTEM_EVENT_PWR_2_OFF_ON = 12;
	private static final int SYSTEM_EVENT_PWR_1_ON_OFF = 13;
	private static final int SYSTEM_EVENT_PWR_2_ON_OFF = 14;
	private static final int SYSTEM_EVENT_TURBO_RING_BREAK = 15;

	/**
	 * Set only by convert_acl_port_attachment, when the end-of-file marker line appears where a
	 * port title is expected. convert_config resets it for each file.
	 */
	private static boolean end_of_file_flag = false;
	/**
	 * Port ids taken from the Port section titles, in file order. check_model sizes this array to
	 * port_num + 1.
	 */
	private static String[] active_port_id;
	/**
	 * Port ids taken from the Port Trunking section titles. convert_port_event_settings writes one
	 * Port Event entry per id in this array.
	 */
	private static String[] active_port_id_contain_trunk;
	/**
	 * Number of filled entries in the two id arrays. Each count is reset at the start of the
	 * converter that fills it.
	 */
	private static int active_port_num = 0;
	private static int active_port_num_contain_trunk = 0;

	/**
	 * Port count set by check_model. It sizes the per-port arrays, the egress buffers and the loop
	 * in port_event_initialize.
	 */
	private static int port_num;
    /**
     * Model index chosen by check_model and read by most converters. When check_model finds no
     * match it leaves the previous value in place, but convert_config then stops with -1 before
     * any converter runs.
     */
    private static int convert_model = 0;

	/**
	 * Egress limits collected by convert_egress_rate_limiting_read and written later by
	 * convert_egress_rate_limiting_write. The two buffers are parallel: entry i of each belongs to
	 * the same port, and the count says how many are filled.
	 */
	private static int egress_rate_limiting_count;
	private static String[] egress_rate_limiting_index_buf;
	private static String[] egress_rate_limiting_value_buf;
	/**
	 * Loop protection flag read from the source near the end of the file. It stays -1 until read.
	 * convert_config accepts only 0 or 1, and for 1 it rewrites the 0 already written to the
	 * output.
	 */
	private static int loop_protection_enable_buf = -1;
    /**
     * Web settings lifted out of the System Identification section by
     * convert_system_identification and written into the new management section by
     * convert_management_interface_write.
     */
    private static String web_config_buf;
    private static String web_timeout_buf;
	/**
	 * Broadcast storm protection values read on the two IKS indexes and written back in a new
	 * layout by convert_broadcast_storm_protection_write.
	 */
	private static String bsp_enable_buf;
	private static String include_multicast_buf;
	private static String include_dlf_buf;

    /**
     * Per-event values written in the System Event section. system_event_initialize seeds them,
     * the email reader adds 2 and the relay reader adds 8. There is one slot for each of the 16
     * SYSTEM_EVENT constants.
     */
    private static int[] system_events = new int[16];
    /**
     * Per-port event data indexed by the order of port titles in the Port Events section.
     * check_model allocates these arrays and convert_port_event_settings writes them out.
     */
    private static int[] port_events;
	private static int[] port_event_rx_threshold;
	private static int[] port_event_traffic_duration;
    private static int[] port_events_action;

	public static boolean crypto_lib_load = true;
    /**
     * Reset to 0 at the start of each convert_config call and printed after a successful
     * conversion.
     */
    public static int line_num;
    /**
     * A single shared instance that decrypts password lengths and encrypts passwords and SNMP
     * keys.
     */
    private static Cryptography crypto = new Cryptography();

	// A prefix that is not followed by the end or by '-' falls through to the next candidate
	public static String check_model(String input_model) {
		// When nothing matches, model_name stays null and none of convert_model, port_num or the
		// arrays change; convert_config treats the null as an unknown model.
		String model_name = null;

		// The length test comes before substring so a short input never throws
		// StringIndexOutOfBoundsException. A name exactly as long as the prefix passes through the
		// length == 9 branch, so substring(9, 10) is only reached when a tenth character exists.
		if (input_model.length() >= 9 && input_model.substring(0, 9).equals("ICS-G7526")
				&& ((input_model.length() == 9) || (input_model.substring(9, 10).equals("-")))) {
			// Several source prefixes map to the same index and port count and differ only in the
			// returned name. The conversion logic therefore keys on convert_model, never on the
			// exact source name.
			convert_model = IDX_ICS_G7528;
			port_num = 28;
			model_name = "ICS-G7526 > ICS-G7526A";
		} else if (input_model.length() >= 9 && input_model.substring(0, 9).equals("ICS-G7528")
				&& ((input_model.length() == 9) || (input_model.substring(9, 10).equals("-")))) {
			convert_model = IDX_ICS_G7528;
			port_num = 28;
			model_name = ICSG7528;
		} else if (input_model.length() >= 9 && input_model.substring(0, 9).equals("IKS-G6524")
				&& ((input_model.length() == 9) || (input_model.substring(9, 10).equals("-")))) {
			convert_model = IDX_ICS_G7528;
			port_num = 28;
			model_name = "IKS-G6524 > IKS-G6524A";
		} else if (input_model.length() >= 9 && input_model.substring(0, 9).equals("ICS-G7826")
				&& ((input_model.length() == 9) || (input_model.substring(9, 10).equals("-")))) {
			convert_model = IDX_ICS_G7828;
			port_num = 28;
			model_name = "ICS-G7826 > ICS-G7826A";
		} else if (input_model.length() >= 9 && input_model.substring(0, 9).equals("ICS-G7828")
				&& ((input_model.length() == 9) || (input_model.substring(9, 10).equals("-")))) {
			convert_model = IDX_ICS_G7828;
			port_num = 28;
			model_name = ICSG7828;
		} else if (input_model.length() >= 9 && input_model.substring(0, 9).equals("IKS-G6824")
				&& ((input_model.length() == 9) || (input_model.substring(9, 10).equals("-")))) {
			convert_model = IDX_ICS_G7828;
			port_num = 28;
			model_name = "IKS-G6824 > IKS-G6824A";
		} else if (input_model.length() >= 9 && input_model.substring(0, 9).equals("ICS-G7748")
				&& ((input_model.length() == 9) || (input_model.substring(9, 10).equals("-")))) {
			// The 52-port group: three prefixes share IDX_ICS_G7752, and another three below share
			// IDX_ICS_G7852.
			convert_model = IDX_ICS_G7752;
			port_num = 52;
			model_name = "ICS-G7748 > ICS-G7748A";
		} else if (input_model.length() >= 9 && input_model.substring(0, 9).equals("ICS-G7750")
				&& ((input_model.length() == 9) || (input_model.substring(9, 10).equals("-")))) {
			convert_model = IDX_ICS_G7752;
			port_num = 52;
			model_name = "ICS-G7750 > ICS-G7750A";
		} else if (input_model.length() >= 9 && input_model.substring(0, 9).equals("ICS-G7752")
				&& ((input_model.length() == 9) || (input_model.substring(9, 10).equals("-")))) {
			convert_model = IDX_ICS_G7752;
			port_num = 52;
			model_name = ICSG7752;
		} else if (input_model.length() >= 9 && input_model.substring(0, 9).equals("ICS-G7848")
				&& ((input_model.length() == 9) || (input_model.substring(9, 10).equals("-")))) {
			convert_model = IDX_ICS_G7852;
			port_num = 52;
			model_name = "ICS-G7848 > ICS-G7848A";
		} else if (input_model.length() >= 9 && input_model.substring(0, 9).equals("ICS-G7850")
				&& ((input_model.length() == 9) || (input_model.substring(9, 10).equals("-")))) {
			convert_model = IDX_ICS_G7852;
			port_num = 52;
			model_name = "ICS-G7850 > ICS-G7850A";
		} else if (input_model.length() >= 9 && input_model.substring(0, 9).equals("ICS-G7852")
				&& ((input_model.length() == 9) || (input_model.substring(9, 10).equals("-")))) {
			convert_model = IDX_ICS_G7852;
			port_num = 52;
			model_name = ICSG7852;
		} else if (input_model.length() >= 8 && input_model.substring(0, 8).equals("IKS-6726")
				&& ((input_model.length() == 8) || (input_model.substring(8, 9).equals("-")))) {
			convert_model = IDX_IKS_6700;
			port_num = 28;
			model_name = IKS6726;
		} else if (input_model.length() >= 13 && input_model.substring(0, 13).equals("IKS-6728-8PoE")
				&& ((input_model.length() == 13) || (input_model.substring(13, 14).equals("-")))) {
			convert_model = IDX_IKS_6728_8POE;
			port_num = 28;
			model_name = IKS6728_8POE;

		} else if (input_model.length() >= 8 && input_model.substring(0, 8).equals("IKS-6728")
				&& ((input_model.length() == 8) || (input_model.substring(8, 9).equals("-")))) {
			// This test must stay after the "IKS-6728-8PoE" one, because that name also starts
			// with "IKS-6728" followed by '-' and would be caught here.
			convert_model = IDX_IKS_6700;
			port_num = 28;
			model_name = IKS6728;
		}

		if (model_name != null) {
			// Every per-port array gets port_num + 1 slots. They are reallocated for each
			// recognised model, so values left from a previous file are replaced by zeroed arrays.
			active_port_id = new String[port_num + 1];
			active_port_id_contain_trunk = new String[port_num + 1];
			port_events = new int[port_num + 1];
			port_event_rx_threshold = new int[port_num + 1];
			port_event_traffic_duration = new int[port_num + 1];
			port_events_action = new int[port_num + 1];
		}
		return model_name;
	}

	/**
	 * Seeds the defaults: slots 0 to 6 get 5, the four DI slots get 4, the four per-supply power
	 * slots copy the shared power slots, and turbo ring break gets 0. convert_config calls this
	 * for each file before any reader adds to the values.
	 */
	private static void system_event_initialize() {
		for (int i = SYSTEM_EVENT_COLD_START; i <= SYSTEM_EVENT_TOPOLOGY_CHANGE; i++)
			system_events[i] = 5;
		system_events[SYSTEM_EVENT_DI_1_ON_OFF] = 4;
		system_events[SYSTEM_EVENT_DI_1_OFF_ON] = 4;
		// The copied slots 3 and 4 were set to 5 by the loop above, so all four per-supply power
		// slots start at 5.
		system_events[SYSTEM_EVENT_PWR_1_OFF_ON] = system_events[SYSTEM_EVENT_PWR_OFF_ON];
		system_events[SYSTEM_EVENT_PWR_2_OFF_ON] = system_events[SYSTEM_EVENT_PWR_OFF_ON];
		system_events[SYSTEM_EVENT_PWR_1_ON_OFF] = system_events[SYSTEM_EVENT_PWR_ON_OFF];
		system_events[SYSTEM_EVENT_PWR_2_ON_OFF] = system_events[SYSTEM_EVENT_PWR_ON_OFF];
		system_events[SYSTEM_EVENT_DI_2_ON_OFF] = 4;
		system_events[SYSTEM_EVENT_DI_2_OFF_ON] = 4;

		system_events[SYSTEM_EVENT_TURBO_RING_BREAK] = 0;
	}

	/**
	 * The loop covers slots 0 to port_num - 1, leaving the last slot at zero from allocation. Each
	 * port starts with event mask 0, rx threshold 0, duration 1 and action 5. It needs the arrays
	 * that check_model just sized.
	 */
	private static void port_event_initialize() {
		for (int i = 0; i < port_num; i++) {
			port_events[i] = 0;
			port_event_rx_threshold[i] = 0;
			port_event_traffic_duration[i] = 1;
			port_events_action[i] = 5;
			System.out.println("port_events_action[" + i + "] = " + port_events_action[i]);
		}
	}

	/**
	 * Keeps only ASCII digits (0x30 to 0x39), lowercase letters (0x61 to 0x7A), uppercase letters
	 * (0x41 to 0x5A) and '-', and drops every other character. For example, "Core_Sw#1" becomes
	 * "CoreSw1". An empty input gives an empty result.
	 */
	private static String check_switch_name(String switch_name) {
		char[] switch_name_list;
		switch_name_list = switch_name.toCharArray();

		String switch_name_checked = "";
		for (int i = 0; i < switch_name.length(); i++) {
			if ((switch_name_list[i] >= 0X30) && (switch_name_list[i] <= 0X39)) {
				switch_name_checked += switch_name_list[i];
			} else if ((switch_name_list[i] >= 0X61) && (switch_name_list[i] <= 0X7A)) {
				switch_name_checked += switch_name_list[i];
			} else if ((switch_name_list[i] >= 0X41) && (switch_name_list[i] <= 0X5A)) {
				switch_name_checked += switch_name_list[i];
			} else if (switch_name_list[i] == '-') {
				switch_name_checked += switch_name_list[i];
			}
		}
		return switch_name_checked;
	}

	/**
	 * Skips and copies blank and rule lines, then compares the text after the next line's first
	 * two characters with func_mode. For "# GARP Timer ... #" that text is substring(2, 12), "GARP
	 * Timer". On a match it writes the title and passes `line` more lines through, returning 1. On
	 * a mismatch the title has been read but not written, and 0 is returned.
	 */
	private static int check_func(BufferedReader reader, BufferedWriter writer, String func_mode, int line)
		throws IOException {
		System.out.println("check_func(reader, writer, " + func_mode + ")");
		String read_line;
		read_line = FileReadWrite.read_line(reader);
		while ((read_line.length() == 0) || (read_line.equals(FUNC_HEADER1)) || (read_line.equals(FUNC_HEADER2))) {
			FileReadWrite.writerln(writer, read_line);
			read_line = FileReadWrite.read_line(reader);
		}

		// title_end is used only in the print below; the comparison recomputes the same bound. A
		// title shorter than func_mode.length() + 2 makes substring throw.
		final int title_end = func_mode.length() + 2;

		System.out.println("read_line = \"" + read_line + "\"");
		System.out.println("read_line.substring(2, " + title_end + ") = \"" +
							read_line.substring(2, func_mode.length() + 2) + "\"");
		if (read_line.substring(2, func_mode.length() + 2).equals(func_mode)) {
			FileReadWrite.writerln(writer, read_line);
			// The count of lines that follow the title comes from each caller, so the size of a
			// section's title block is fixed where the converter is written.
			FileReadWrite.read_write_pass(reader, writer, line);
			return CONVERT_FUNC_OK;
		} else {
			return CONVERT_FUNC_NOT_OK;
		}
	}

	/**
	 * Works like check_func, but on a match writes a new title "# " + the new name padded to 47
	 * characters + " #", 51 characters in all. For example, "Dhcp Retry Period" is followed by 30
	 * spaces and " #". Several list loops treat a 51-character line as the next title. A name
	 * longer than 47 characters is not cut, so its line grows.
	 */
	private static int check_func_change(BufferedReader reader, BufferedWriter writer, String func_mode,
										 String func_mode_change, int line)throws IOException {
		String read_line;
		read_line = FileReadWrite.read_line(reader);
		while ((read_line.length() == 0) || (read_line.equals(FUNC_HEADER1)) || (read_line.equals(FUNC_HEADER2))) {
			FileReadWrite.writerln(writer, read_line);
			read_line = FileReadWrite.read_line(reader);
		}

		System.out.println("read_line = \"" + read_line + "\"");
		System.out.println("read_line.substring(2, func_mode.length() + 2) = \"" +
							read_line.substring(2, func_mode.length() + 2) + "\"");
		if (read_line.substring(2, func_mode.length() + 2).equals(func_mode)) {
			FileReadWrite.writerln(writer, "# " + String.format("%-47s", func_mode_change) + " #");
			FileReadWrite.read_write_pass(reader, writer, line);
			return CONVERT_FUNC_OK;
		} else {
			return CONVERT_FUNC_NOT_OK;
		}
	}

	/**
	 * Adds 2 to each of slots 0 to 6 whose mask bit is set, and to the DI 1 slots for bits 9 and
	 * 10, then copies the shared power slots into the four per-supply slots. For example, mask
	 * 0x205 sets bits 0, 2 and 9, so cold start and config change go from 5 to 7 and DI 1 on-off
	 * goes from 4 to 6. Bits 7, 8 and those above 10 change nothing.
	 */
	private static int email_system_event_setting(int system_event) {
		System.out.println("email_system_event_setting(" + system_event + ")");
		for (int i = SYSTEM_EVENT_COLD_START; i <= SYSTEM_EVENT_TOPOLOGY_CHANGE; i++) {
			if ((system_event & (1 << i)) != 0x0)
				system_events[i] = system_events[i] + 2;
		}

		// bits 9 and 10 carry the DI 1 events
		if ((system_event & 0x200) != 0x0)
			system_events[SYSTEM_EVENT_DI_1_ON_OFF] = system_events[SYSTEM_EVENT_DI_1_ON_OFF] + 2;
		if ((system_event & 0x400) != 0x0)
			system_events[SYSTEM_EVENT_DI_1_OFF_ON] = system_events[SYSTEM_EVENT_DI_1_OFF_ON] + 2;
		// This copy overwrites the per-supply slots, so it must run before
		// convert_system_events_read adds its +8 to them. The order of the callers inside
		// convert_auto_warning_setting keeps it so.
		system_events[SYSTEM_EVENT_PWR_1_OFF_ON] = system_events[SYSTEM_EVENT_PWR_OFF_ON];
		system_events[SYSTEM_EVENT_PWR_2_OFF_ON] = system_events[SYSTEM_EVENT_PWR_OFF_ON];
		system_events[SYSTEM_EVENT_PWR_1_ON_OFF] = system_events[SYSTEM_EVENT_PWR_ON_OFF];
		system_events[SYSTEM_EVENT_PWR_2_ON_OFF] = system_events[SYSTEM_EVENT_PWR_ON_OFF];
		return CONVERT_FUNC_OK;
	}


	/**
	 * Reads the whole output file back into memory and replaces the exact line
	 * "LOOP_PROTECTION_ENABLE=\t0", as convert_loop_protection_enable_disable_write emits it, with
	 * the =\t1 form. It then rewrites the file with CRLF line ends. A line with any other spacing
	 * is kept unchanged.
	 */
	private static int reset_loop_protection_enable(File file) throws IOException {
		String read_line;

		StringBuilder buf = new StringBuilder();
		BufferedWriter writer;
		BufferedReader reader = new BufferedReader(new FileReader(file));
		read_line = FileReadWrite.read_line(reader);

		while (read_line != null) {
			if (read_line.equals("LOOP_PROTECTION_ENABLE=\t0")) {
				read_line = "LOOP_PROTECTION_ENABLE=\t1";
			}
			buf.append(read_line).append("\r\n");
			read_line = FileReadWrite.read_line(reader);
		}

		// The reader must be closed before the FileWriter opens the same file, because opening it
		// truncates the file; buf already holds the whole text.
		reader.close();
		writer = new BufferedWriter(new FileWriter(file));
		writer.write(buf.toString());
		writer.close();

		return CONVERT_FUNC_OK;
	}


    /**
     * Renames the title, rebuilds SwitchName from the words after its key, and copies most entries
     * unchanged. Two entries, web config and web timeout, are not written here: their values go
     * into static fields for convert_management_interface_write. Jumbo frame options are added
     * only for IDX_IKS_6700.
     */
    private static int convert_system_identification(BufferedReader reader, BufferedWriter writer) throws IOException{
        String switch_name_line;
        String[] switch_names;
        String switch_name = "";
        /* Check Function */
        if(check_func(reader, writer, "System Identification", 1) != 1)
            return -3;
        /* Modify System Identification */
        writerln(writer, "[System Identification]");
        read_write_pass(reader, writer, 2);
        switch_name_line = read_line(reader);
        // For example, "SwitchName  Core Sw 1" splits into four tokens; tokens 1 to 3 are joined
        // without spaces into "CoreSw1", which check_switch_name then filters. A line holding only
        // the key gives an empty name.
        switch_names = switch_name_line.split("\\s+");
        if(switch_names.length == 1)
            switch_name = "";
        else if(switch_names.length == 2){
            switch_name = switch_names[1];
        }
        else{
            for(int i=1; i < switch_names.length; i++){
                switch_name += switch_names[i];
            }
        }
        switch_name = check_switch_name(switch_name);
        writerln(writer, "SwitchName=\t\t"+switch_name);
        read_write_pass(reader, writer, 3);
        read_write_equal(reader, writer, 1);
        read_write_pass(reader, writer, 3);
        read_write_equal(reader, writer,1);
        read_write_pass(reader, writer, 3);
        read_write_equal(reader, writer, 1);

        // The five lines dropped here and the value read next are left out of this section; the
        // value comes back as WebConfig in the management interface section.
        read_pass(reader, 5);
        web_config_buf = read_pass_get_value(reader);
        read_write_pass(reader, writer, 4);
        read_write_equal(reader, writer, 1);
        // Read web_timeout_buf
        read_pass(reader, 4);
        web_timeout_buf = read_pass_get_value(reader);        
        read_write_pass(reader, writer, 3);
        read_write_equal(reader, writer, 1);
        // The four ICS indexes carry two more entries, which are copied here. IDX_IKS_6700 gets
        // two jumbo frame defaults instead, and IDX_IKS_6728_8POE gets neither.
        if(convert_model == IDX_ICS_G7828 || convert_model == IDX_ICS_G7528 || convert_model == IDX_ICS_G7852 || convert_model == IDX_ICS_G7752) {        
            read_write_pass(reader, writer, 4);
            read_write_equal(reader, writer, 1);
            
            read_write_pass(reader, writer, 3);
            read_write_equal(reader, writer,1);
        }
        else if(convert_model == IDX_IKS_6700) {
            writer.newLine();  
            // Add a new option "Jumbo Frame"
            writerln(writer, "# [JumboFrame]: Jumbo Frame");
            writerln(writer, "# \t--> 1 : Enable Jumbo Frame");
            writerln(writer, "# \t--> 0 : Disable Jumbo Frame");
            writer.newLine(); 
            writerln(writer, "JumboFrame=\t0");
            // Add a new option "Jumbo Frame MAX"
            writerln(writer, "# [JumboFrameMax]: Set Jumbo Frame MAX");
            writerln(writer, "# \t--> Set Jumbo Frame MAX (bytes)");
            writerln(writer, "JumboFrameMax=\t9600");
        }    
        return 1;
    }

    /**
     * Reads nothing and writes a new Login Mode section with LoginMode 0. The reader is untouched,
     * so the next converter starts where System Identification stopped. It returns 1 in every
     * case.
     */
    private static int convert_login_mode(BufferedReader reader, BufferedWriter writer) throws IOException{
        // Add a new option "Login Mode"
        writer.newLine();
        writer.newLine();
        writerln(writer, "###################################################");
        writerln(writer, "# Login Mode                                      #");
        writerln(writer, "###################################################");
        writerln(writer, "[Login Mode]");
        writerln(writer, "# [Login Mode]: Console Login Mode");
        writerln(writer, "# \t--> 0 : Menu");
        writerln(writer, "# \t--> 1 : CLI");
        writerln(writer, "LoginMode=\t\t0");	
        return 1;
    }

    /**
     * Checks the title, writes the "[GARP Timer]" key line and copies three entries. The counts
     * passed to the copy helpers are tied to the input layout, and a wrong count shifts every read
     * in every later converter.
     */
    private static int convert_garp_timer(BufferedReader reader, BufferedWriter writer) throws IOException{
        /* Check Function */
        if(check_func(reader, writer, "GARP Timer", 1) != 1)
            return -5;
        writerln(writer, "[GARP Timer]");
        read_write_pass(reader, writer, 1);
        read_write_equal(reader, writer,1);
        read_write_pass(reader, writer, 2);
        read_write_equal(reader, writer,1);
        read_write_pass(reader, writer, 2);
        read_write_equal(reader, writer,1);
        return 1;
    }
    /**
     * Rebuilds both accounts. The key lines (Active, Authority, AccountName) are written as
     * constants: account 1 is admin with authority 1, account 2 is user with authority 2. Each
     * stored password keeps its encrypted text when long enough, otherwise the user chooses
     * between the encrypted default and stopping the file. file_name is used only in the dialog
     * text.
     */
    private static int convert_password_setting(BufferedReader reader, BufferedWriter writer, String file_name) throws IOException{
        String[] admin_passwords = null;
        String admin_password = null;
        String[] user_passwords = null;
        String user_password = null;
        /* Check Function */
        if(check_func(reader, writer, "Password Setting", 1) != 1)
            return -6;
        writerln(writer, "[Password Setting]");
        /* Converter admin account */
        read_pass(reader, 1);
        writerln(writer, "# [Account 1]:");
        read_write_pass(reader, writer, 1);
        writerln(writer, "Active_1=\t\t1");
        writer.newLine();
        writerln(writer, "Authority_1=\t\t1");
        writer.newLine();
        writerln(writer, "AccountName_1=\t\tadmin");
        writer.newLine();
        // Arrays.copyOf pads the split to two elements, so a line with only the key leaves null in
        // slot 1 instead of throwing. Any tokens after the second are ignored.
        admin_passwords = Arrays.copyOf(read_line(reader).split("\\s+"), 2);
        // The stored value is decrypted only to measure its length. When it is long enough, the
        // original encrypted text is written back unchanged. A line with no value after the key
        // reads as an empty password, which is too short.
        admin_password = admin_passwords[1] == null ? "" : crypto.DataDecrypt(admin_passwords[1], admin_passwords[1].length());
        System.out.println("Admin Password Length = \""+admin_password.length()+"\"");
        /* If admin password length < 4, occurs error. Set to the default password.*/
        if(admin_password.length()<4){
            int passward_error_handle = JOptionPane.showConfirmDialog(null, file_name+":\r\n"+"The admin password is too short!! Set to \"changeme\" or cancel?", "Password Error", JOptionPane.YES_NO_OPTION);

            if(passward_error_handle!=JOptionPane.OK_OPTION)
                return -6;
            admin_passwords[1] = crypto.DataEncrypt("changeme", "changeme".length(),encrypt_block_size_passward);
        }	
        writerln(writer, "PasswordEncryp_1=\t\t"+admin_passwords[1]);
        read_write_pass(reader, writer, 1);
        /* Converter user account */
        read_pass(reader, 1);
        writerln(writer, "# [Account 2]:");
        read_write_pass(reader, writer, 1);
        writerln(writer, "Active_2=\t\t1");
        writer.newLine();
        writerln(writer, "Authority_2=\t\t2");
        writer.newLine();
        writerln(writer, "AccountName_2=\t\tuser");
        writer.newLine();
        // The user account follows the same rule with its own dialog. By the time it runs, the
        // admin entry is already written, so a refusal here leaves a partial output file.
        user_passwords = Arrays.copyOf(read_line(reader).split("\\s+"), 2);
        user_password = user_passwords[1] == null ? "" : crypto.DataDecrypt(user_passwords[1], user_passwords[1].length());
        System.out.println("User Password Length = \""+user_password.length()+"\"");
        /* If user password length < 4, occurs error. Set to the default password.*/
        if(user_password.length()<4){
            System.out.println("User Password Length Error!!");

            int passward_error_handle = JOptionPane.showConfirmDialog(null, file_name+":\r\n"+"The user password is too short!! Set to \"changeme\" or cancel?", "Password Error", JOptionPane.YES_NO_OPTION);

            if(passward_error_handle!=JOptionPane.OK_OPTION)                  
                return -6; 
            user_passwords[1] = crypto.DataEncrypt("changeme", "changeme".length(),encrypt_block_size_passward);
        }
        writerln(writer, "PasswordEncryp_2=\t\t"+user_passwords[1]);
        return 1;
    }

    /**
     * Checks the title, writes the key line, copies one entry, then copies ten entries in a single
     * call.
     */
    private static int convert_accessible_ip(BufferedReader reader, BufferedWriter writer) throws IOException{
        /* Check function */
        if(check_func(reader, writer, "Accessible IP", 1) != 1)
            return -7;
        writerln(writer, "[Accessible IP]");
        read_write_pass(reader, writer, 4);
        read_write_equal(reader, writer, 1);
        read_write_pass(reader, writer, 3);
        read_write_equal(reader, writer, 10);	
        return 1;
    }
    /**
     * Copies the Port section and records the id of each port block in active_port_id. Trunk
     * blocks are copied with a different entry count and record no id. The section ends at a blank
     * line or end of input.
     */
    private static int convert_port(BufferedReader reader, BufferedWriter writer) throws IOException{
        String[] port_titles;
        String port_title;
        /* Check Function */
        if(check_func(reader, writer, "Port", 1) != 1)
            return -8;
        writerln(writer, "[Port]");
        System.out.println("[Port]");
        // The 23 header lines before the first port block are copied unchanged.
        read_write_pass(reader, writer, 23);

        active_port_num = 0;
        // Each title is either a port block (title, five entries) or a trunk block (title, three
        // entries, one line, one entry). Both are followed by one separator line. Any other title
        // shape returns -8.
        do{
            port_title = read_line(reader);		
            if((port_title==null)||(port_title.length() == 0))
                break;
            port_titles = port_title.split("\\s+");
            if((port_titles.length == 2)||(port_titles.length == 3)){
                if(port_titles[1].equals("[Port")){
                    writerln(writer, port_title);			
                    System.out.println("active_port_id[] len = "+active_port_id.length);
                    System.out.println("active_port_id["+active_port_num+"] = "+port_titles[2].substring(0, port_titles[2].length()-1));
                    // For example, "# [Port 1-3]" splits into "#", "[Port" and "1-3]", and
                    // dropping the last character stores "1-3". Ids are stored in file order, and
                    // active_port_num counts them.
                    active_port_id[active_port_num] = port_titles[2].substring(0, port_titles[2].length()-1);
                    active_port_num ++;
                    read_write_equal(reader, writer, 5);
                }
                else if(port_titles[1].substring(0, 4).equals("[Trk")){
                    writerln(writer, port_title);
                    read_write_equal(reader, writer, 3);
                    read_write_pass(reader, writer, 1);
                    read_write_equal(reader, writer, 1);
                }
                else{
                    System.out.println("port_titles error !!");			
                    System.out.println(port_titles[1].substring(0, 4));
                    return -8;
                }
            }
            else{
                System.out.println("port_title error !!");			
                System.out.println("port_title = "+port_title);
                System.out.println("port_title.length = "+port_title.length());
                System.out.println("port_titles.length = "+port_titles.length);
                return -8;
            }
            read_write_pass(reader, writer, 1);
        }while(true);
        // The line that ended the loop is written back; a blank line keeps the gap before the next
        // section.
        writerln(writer, port_title);
        return 1;	
    }
    /**
     * Copies six entries. The four indexes listed below carry one more entry, so IDX_ICS_G7828 and
     * IDX_ICS_G7852 stop one entry earlier.
     */
    private static int convert_network(BufferedReader reader, BufferedWriter writer) throws IOException{
        /* Check Function */
        if(check_func(reader, writer, "Network", 1) != 1)
            return -9;
        writerln(writer, "[Network]");
        read_write_pass(reader, writer, 4);
        read_write_equal(reader, writer, 1);
        read_write_pass(reader, writer, 4);
        read_write_equal(reader, writer, 1);	
        read_write_pass(reader, writer, 4);
        read_write_equal(reader, writer, 1);
        read_write_pass(reader, writer, 4);
        read_write_equal(reader, writer, 1);
        read_write_pass(reader, writer, 4);
        read_write_equal(reader, writer, 2);
        /* Some models carry one more parameter */
        if((convert_model == IDX_IKS_6728_8POE)||(convert_model == IDX_ICS_G7528)||(convert_model == IDX_ICS_G7752)||(convert_model == IDX_IKS_6700)){
            read_write_pass(reader, writer, 4);
            read_write_equal(reader, writer, 1);
        }
        return 1;	
    }

    /**
     * On the two IKS indexes there is no title check: four lines are copied and a rule line is
     * written after them. On the other models the old title is checked and renamed. One entry is
     * then copied; the two lines after it are kept on IKS and dropped elsewhere.
     */
    private static int convert_dhcp_retry_period(BufferedReader reader, BufferedWriter writer) throws IOException{
        /* Rename [Dhcp Retry Period and Retry Times] to [Dhcp Retry Period] */
        if((convert_model == IDX_IKS_6728_8POE)||(convert_model == IDX_IKS_6700)){
            read_write_pass(reader, writer, 4);
            writerln(writer, "###################################################");
        }
        else if(check_func_change(reader, writer, "Dhcp Retry Period and Retry Times", "Dhcp Retry Period", 1) != 1)
            return -11;
        read_write_equal(reader, writer, 1);
        if((convert_model == IDX_IKS_6728_8POE)||(convert_model == IDX_IKS_6700)){
            read_write_pass(reader, writer, 2);
        }
        else
            read_pass(reader, 2);
        return 1;
    }
    /**
     * Copies the Port Trunking section and records the id of every port block in
     * active_port_id_contain_trunk. These ids later name the Port Event entries. Only three-token
     * titles with "[Port" accepted; each block is two entries and one line.
     */
    private static int convert_port_trunking(BufferedReader reader, BufferedWriter writer) throws IOException{
        String[] port_titles;
        String port_title;
        /* Check Function */
        if(check_func(reader, writer, "Port Trunking", 1) != 1){
            return -10;
        }
        writerln(writer, "[Port Trunking]");
        read_write_pass(reader, writer, 9);	
        /* Save all active port */
        active_port_num_contain_trunk = 0;
        do{
            port_title = read_line(reader);		
            if((port_title==null)||(port_title.length() == 0))
                break;
            port_titles = port_title.split("\\s+");
            if(port_titles.length == 3){
                if(port_titles[1].equals("[Port")){
                    writerln(writer, port_title);			
                    System.out.println("active_port_id[] len = "+active_port_id.length);
                    System.out.println("active_port_id["+active_port_num+"] = "+port_titles[2].substring(0, port_titles[2].length()-1));
                    active_port_id_contain_trunk[active_port_num_contain_trunk] = port_titles[2].substring(0, port_titles[2].length()-1);
                    active_port_num_contain_trunk ++;
                    read_write_equal(reader, writer, 2);
                    read_write_pass(reader, writer, 1);	
                }else{
                    System.out.println(port_titles[1].substring(0, 4));
                    return -10;
                }
            }
            else{
                System.out.println("port_title = "+port_title);
                System.out.println("port_title.length = "+port_title.length());
                System.out.println("port_titles.length = "+port_titles.length);
                return -10;
            }
        }while(true);
        writerln(writer, port_title);
        return 1;	
    }

    /**
     * Copies most SNMP entries, re-encrypts the admin and user keys with block size 40, rewrites
     * both trap server entries under fixed key names, and inserts a Trap_Version entry set to 1.
     * The fixed counts between these steps follow the source layout.
     */
    private static int convert_snmp(BufferedReader reader, BufferedWriter writer) throws IOException{
        String encrypt_key;
        String[] user_encrypt_key;
        String[] admin_encrypt_key;
        String trap_server;
        /* Check Function */
        if(check_func(reader, writer, "SNMP", 1) != 1)
            return -12;
        writerln(writer, "[SNMP]");
        /* Modify SNMP */	
        read_write_pass(reader, writer, 4);
        read_write_equal(reader, writer, 1);
        read_write_pass(reader, writer, 3);
        read_write_equal(reader, writer, 1);
        read_write_pass(reader, writer, 3);
        read_write_equal(reader, writer, 1);
        read_write_pass(reader, writer, 8);
        read_write_equal(reader, writer, 1);
        read_write_pass(reader, writer, 7);
        read_write_equal(reader, writer, 1);
        /* Read admin */
        read_write_pass(reader, writer, 4);
        // A key line holding only its key name gets a fixed default value written under a fixed
        // key. Otherwise the second token is encrypted and written under the key name taken from
        // the line.
        encrypt_key = read_line(reader);
        admin_encrypt_key = encrypt_key.split("\\s+");
        if(admin_encrypt_key.length == 1)
            writerln(writer, "Admin_DataEncryption=\tddd17d6c045025abddd17d6c045025abddd17d6c045025abddd17d6c045025abddd17d6c045025ab59d667a0f43c486ee8d3ea4d4510623d");
        else
            writerln(writer, admin_encrypt_key[0]+"=\t\t"+crypto.DataEncrypt(admin_encrypt_key[1], admin_encrypt_key[1].length(),encrypt_block_size_snmp));

        read_write_pass(reader, writer, 8);
        read_write_equal(reader, writer, 1);
        read_write_pass(reader, writer, 7);
        read_write_equal(reader, writer, 1);
        /* Read user */
        read_write_pass(reader, writer, 4);
        encrypt_key = read_line(reader);
        user_encrypt_key = encrypt_key.split("\\s+");
        if(user_encrypt_key.length == 1)
            writerln(writer, "User_DataEncryption=\tddd17d6c045025abddd17d6c045025abddd17d6c045025abddd17d6c045025abddd17d6c045025ab59d667a0f43c486ee8d3ea4d4510623d");
        else
            writerln(writer, user_encrypt_key[0]+"=\t\t"+crypto.DataEncrypt(user_encrypt_key[1], user_encrypt_key[1].length(),encrypt_block_size_snmp));	

        read_write_pass(reader, writer, 6);
        // read_pass_get_value returns null when no value is found; the null is turned into an
        // empty value instead of being written.
        trap_server = read_pass_get_value(reader);
        if(trap_server != null)
            writerln(writer, "TRAP_Server=\t\t"+trap_server);
        else
            writerln(writer, "TRAP_Server=\t\t");
        read_write_equal(reader, writer, 1);
        read_write_pass(reader, writer, 2);
        trap_server = read_pass_get_value(reader);
        if(trap_server != null)
            writerln(writer, "TRAP_Server1=\t\t"+trap_server);
        else
            writerln(writer, "TRAP_Server1=\t\t");
        read_write_equal(reader, writer, 1);

        /* Add a new trap version in SNMP */
        writer.newLine();
        writerln(writer, "# [TRAP Version]: Version");
        writerln(writer, "# \t--> 0: SNMPv1 Trap");
        writerln(writer, "# \t--> 1: SNMPv2 Notification");
        writerln(writer, "Trap_Version=\t\t1");

        read_write_pass(reader, writer, 4);
        read_write_equal(reader, writer, 1);
        read_write_pass(reader, writer, 3);
        read_write_equal(reader, writer, 1);
        read_write_pass(reader, writer, 3);
        read_write_equal(reader, writer, 1);
        return 1;
    }

    /**
     * Unlike most converters it makes no title check. It copies one line, writes a new LLDP title
     * block and key line, and copies two entries. It returns 1 in every case, so its -13 test in
     * convert_config never applies.
     */
    private static int convert_lldp(BufferedReader reader, BufferedWriter writer) throws IOException{ 
        read_write_pass(reader, writer, 1);
        // Add a new option "LLDP"
        writer.newLine();
        writerln(writer, "###################################################");
        writerln(writer, "# LLDP                                           #");
        writerln(writer, "###################################################");
        writerln(writer, "[LLDP]");	
        // Keep the original LLDP settings
        read_write_pass(reader, writer, 3);
        read_write_equal(reader, writer, 1);
        read_write_pass(reader, writer, 3);
        read_write_equal(reader, writer, 1);
        return 1;
    }
    /**
     * Checks for a TFTP title but writes "[System File Update]" as the key line, then copies four
     * entries. Only convert_system_file_update calls it, right after checking its own title.
     */
    private static int convert_tftp(BufferedReader reader, BufferedWriter writer) throws IOException{
        /* Check Function */
        if(check_func(reader, writer, "TFTP", 1) != 1)
            return -12;
        writerln(writer, "[System File Update]");
        read_write_pass(reader, writer, 2);
        read_write_equal(reader, writer, 1);	
        read_write_pass(reader, writer, 3);
        read_write_equal(reader, writer, 1);
        read_write_pass(reader, writer, 3);
        read_write_equal(reader, writer, 1);
        read_write_pass(reader, writer, 3);
        read_write_equal(reader, writer, 1);	
        return 1;
    }
    /**
     * Used for the four ICS indexes and IDX_IKS_6700. IDX_IKS_6728_8POE has no such source section
     * and gets convert_auto_backup_configuration_write instead.
     */
    private static int convert_auto_backup_configuration(BufferedReader reader, BufferedWriter writer) throws IOException{
        /* Check Function */
        if(check_func(reader, writer, "Auto Backup Configuration", 1) != 1)
            return -12;
        writerln(writer, "[Auto Backup Configuration]");
        // The first original line is dropped and replaced with the new description. ABCAutoImport
        // keeps its old value, and a missing one stays empty. Both new backup options default to 0.
        read_pass(reader, 1);
        writerln(writer, "# [ABCAutoImport]: Auto load the ABC's Configuration when system boot");
        read_write_pass(reader, writer, 2);
        writerln(writer, "ABCAutoImport=\t\t"+Objects.toString(read_pass_get_value(reader), ""));
        writer.newLine();
        writerln(writer, "# [ABCAutoBackup]: Auto backup to ABC-02 when configuration change");
        writerln(writer, "# \t--> 0 : Disable Auto backup to ABC-02 when configuration change");
        writerln(writer, "# \t--> 1 : Enable Auto backup to ABC-02 when configuration change");
        writerln(writer, "ABCAutoBackup=\t\t0");
        writer.newLine();
        writerln(writer, "# [ABCAutoBackupLog]: Auto backup event log to ABC-02");
        writerln(writer, "# \t--> 0 : Disable Auto backup event log to ABC-02");
        writerln(writer, "# \t--> 1 : Enable Auto backup event log to ABC-02");
        writerln(writer, "ABCAutoBackupLog=\t\t0");
        return 1;
    }

    /**
     * Writes the whole section from constants and reads nothing. Unlike the converted version,
     * ABCAutoImport is 1 here, and both backup options are 0.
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
     * A parent section: it checks and renames its own title, then runs the TFTP part and,
     * depending on the model, the backup part. A child failure comes back as -15 or -16, and
     * convert_config passes it on unchanged because it tests for != 1.
     */
    private static int convert_system_file_update(BufferedReader reader, BufferedWriter writer)
            throws IOException{
        if( ConfigConvertFunc.check_func_change( reader, writer, "Sysem File Update", "System File Update", 1) != 1 ) {
            return -14;
        }
        if( ConfigConvertFunc.convert_tftp( reader, writer ) != 1 ) {
            return -15;
        }
        // IDX_IKS_6728_8POE takes the else branch; a model index outside the six known values
        // would take neither branch.
        if( ConfigConvertFunc.convert_model == IDX_ICS_G7828 ||
                ConfigConvertFunc.convert_model == IDX_ICS_G7528 ||
                ConfigConvertFunc.convert_model == IDX_ICS_G7852 ||
                ConfigConvertFunc.convert_model == IDX_ICS_G7752 ||
                ConfigConvertFunc.convert_model == IDX_IKS_6700) {
            if( ConfigConvertFunc.convert_auto_backup_configuration( reader, writer ) != 1 ) {
                return -16;
            }
        } else if( ConfigConvertFunc.convert_model == IDX_IKS_6728_8POE){
            // No source section to convert: write the default one
            writer.newLine();
            writer.newLine();
            if( convert_auto_backup_configuration_write( writer ) != 1 ) {
                return -16;
            }
        }
        return 1;
    }

    /**
     * Copies 64 header lines and one entry. It then reads five old values, dropping their source
     * lines, and writes them back in a new order with new descriptions. ClockSource takes the old
     * protocol value, followed by the two servers, the query period and the server enable.
     */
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
        // A null server value becomes an empty entry. The other three values are concatenated
        // without this check.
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
     * Checks the title but, unlike most sections, writes no new key line. It then copies nine
     * entries with fixed counts.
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

    /**
     * Checks the title, writes "[PTP]" and copies three entries.
     */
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

    /**
     * if_write_equal is called with the key PTPPortEnable and the loop repeats while it returns 1,
     * copying one line after each entry. The number of ports therefore follows the file rather
     * than port_num. Fixed-count entries follow.
     */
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

    /**
     * The first child of Security: checks its own title and copies one entry.
     */
    private static int convert_user_login_auth_setting(BufferedReader reader, BufferedWriter writer)
            throws IOException {
        if( ConfigConvertFunc.check_func( reader, writer, "User Login Auth Setting", 1 ) != 1 ) {
            return -22;
        }
        FileReadWrite.read_write_pass(reader, writer, 3);
        FileReadWrite.read_write_equal(reader, writer, 1);
        return 1;
    }

    /**
     * Checks the title and copies three entries. The middle block differs by model: one group
     * copies six lines and an entry, the other drops one of six lines. Together the two groups
     * cover all six model indexes. Five more entries are copied after that.
     */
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
        if( ( ConfigConvertFunc.convert_model == IDX_ICS_G7828 )||
                ( ConfigConvertFunc.convert_model == IDX_IKS_6728_8POE )||
                ( ConfigConvertFunc.convert_model == IDX_ICS_G7852 )||
                ( ConfigConvertFunc.convert_model == IDX_IKS_6700 ) ){
            FileReadWrite.read_write_pass(reader, writer, 6);
            FileReadWrite.read_write_equal(reader, writer, 1);
        }else if( ( ConfigConvertFunc.convert_model == IDX_ICS_G7528 )||
                ( ConfigConvertFunc.convert_model == IDX_ICS_G7752 ) ) {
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
     * A parent section: checks and renames its title, then runs the login and server parts in file
     * order. It returns the failing child's code, which convert_config passes on.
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
     * umac_count counts only entries that were written, so entry numbers stay consecutive starting
     * from 0.
     */
    private static int convert_static_port_lock(BufferedReader reader, BufferedWriter writer)
            throws IOException{
        int umac_count = 0;
        if( ConfigConvertFunc.check_func( reader, writer, "Static Port Lock", 1 ) != 1 ) {
            return -24;
        }
        FileReadWrite.writerln(writer, "[Static Port Lock]");
        FileReadWrite.read_write_pass(reader, writer, 9);
        // The first line after the nine header lines is the first candidate entry.
        String title = FileReadWrite.read_line(reader);

        // Each "UMAC <value> [<value>]" line becomes a numbered UMAC_<n> entry. The first other
        // line, blank or short ones too, ends the list; the end of input fails the section.
        while( title != null && title.startsWith("UMAC") ){
            String[] titles = title.split("\\s+");
            if( titles.length == 2 ){
                System.out.println("Static Port Lock: value lengh == 2");
                // For example, "UMAC 00-11-22-33-44-55 2" becomes
                // "UMAC_0=\t\t00-11-22-33-44-55,2". With no second value the entry ends in a
                // comma. substring(0, 4) writes "UMAC" even when the key runs longer.
                FileReadWrite.writerln( writer, title.substring(0,4) + "_" + umac_count + "=\t\t" + titles[1] + "," );
                System.out.println(title.substring(0,4) + "_" + umac_count + "=\t\t" + titles[1] + ",");
                umac_count ++;
            }else if( titles.length == 3 ){
                System.out.println("Static Port Lock: value lengh == 3");
                FileReadWrite.writerln( writer, title.substring(0,4) + "_" + umac_count + "=\t\t" + titles[1] + "," + titles[2]);
                System.out.println(title.substring(0,4) + "_" + umac_count + "=\t\t" + titles[1] + "," + titles[2]);
                umac_count ++;
            }else{
                return -24;
            }
            title = FileReadWrite.read_line( reader );
        }
        // End of input fails the section. Otherwise the line that ended the list is written
        // through.
        if( title == null ) {
            return -24;
        }
        FileReadWrite.writerln( writer, title );
        return 1;
    }

    /**
     * Copies the 802.1X settings. The four ICS indexes copy one more entry, while the two IKS
     * indexes get a new Dot1x_sameAsAuthServer entry set to 0 instead. The per-port list at the
     * end needs three-token "[Port" titles, each followed by one entry and one line.
     */
    private static int convert_802_1x_setting(BufferedReader reader, BufferedWriter writer)
            throws IOException{
        if( ConfigConvertFunc.check_func(reader, writer, "802.1X Settings", 1) != 1 ) {
            return -26;
        }
        FileReadWrite.read_write_pass(reader, writer, 4);
        FileReadWrite.read_write_equal(reader, writer, 1);
        if( ( ConfigConvertFunc.convert_model == IDX_ICS_G7828 )||
                ( ConfigConvertFunc.convert_model == IDX_ICS_G7528 )||
                ( ConfigConvertFunc.convert_model == IDX_ICS_G7852 ) ||
                ( ConfigConvertFunc.convert_model == IDX_ICS_G7752 ) ){
            FileReadWrite.read_write_pass(reader, writer, 4);
            FileReadWrite.read_write_equal(reader, writer, 1);
        }else if( (ConfigConvertFunc.convert_model == IDX_IKS_6728_8POE) ||
                (ConfigConvertFunc.convert_model == IDX_IKS_6700) ){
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

            // Any title that is not three tokens with "[Port" second stops the whole conversion
            // with -26.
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
        // The blank line that ended the list is written back.
        FileReadWrite.writerln(writer, port_title);

        return 1;
    }

    /**
     * Copies the local user list. Each title needs exactly four tokens with "[User" second, and is
     * followed by three entries and one line. Only the exact line "# end-of-list" ends the list,
     * and that line is written back.
     */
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
            String  user_titles[] = user_title.split("\\s+");

            if( user_titles.length != 4 ){
                System.out.println("user_title = " + user_title);
                System.out.println("user_title.length = " + user_title.length() );
                System.out.println("user_titles.length = " + user_titles.length );
                return -27;
            }else if( !user_titles[1].equals( "[User" ) ){
                System.out.println(user_titles[1].substring(0,4));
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
     * A parent section for 802.1X: checks its title, writes "[802.1X]", then converts the settings
     * and the local database in order.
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

    /**
     * A child of Communication redundancy; the title is matched including its final period. No key
     * line is written and three entries are copied.
     */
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

    /**
     * A child of Communication redundancy: six entries copied with fixed counts, no key line.
     */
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
     * The "#" written first joins the first copied line, so that line is commented out in the
     * output; eleven entries follow.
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

    /**
     * Copies the RSTP section and its per-port list. Port and trunk titles have two or three
     * tokens, and each block is four entries and one line. The 27 lines before the list are copied
     * unchanged.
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
                return -32;
            }
            // A two-token title passes only through the "[Trk" prefix test; port titles carry
            // their number as a third token.
            if ((!port_titles[1].equals("[Port")) && (!port_titles[1].substring(0, 4).equals("[Trk"))) {
                System.out.println(port_titles[1].substring(0, 4));
                return -32;
            }
            FileReadWrite.writerln(writer, port_title);
            FileReadWrite.read_write_equal(reader, writer, 4);
            FileReadWrite.read_write_pass(reader, writer, 1);
        }

        FileReadWrite.writerln(writer, port_title);

        return 1;
    }

    /**
     * Walks three lists in order: one instance list, then a second one after more entries, then
     * per-port blocks, each with a nested list of per-MSTI priority lines. Each list ends at a
     * blank line or end of input, and that line is written back. The port list also stops at a
     * 51-character line.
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

        // Each instance line "KEY 1 8" is written as "KEY_1=\t\t1\t8": the second token is both
        // the key suffix and the first value. A line with other than three tokens returns -33.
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

            FileReadWrite.writerln(writer, "" + instance_ids[0] + "_" + instance_ids[1] + "=\t\t" + instance_ids[1] + "\t" + instance_ids[2]);

            instance_id = FileReadWrite.read_line(reader);
        }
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

        // The second instance list uses the same rewrite and the same ending rule.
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
            // A 51-character line matches the width of the title line check_func_change builds, so
            // the port list ends at the next section even without a blank line before it.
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
            // Each port block is its title, one line and four entries, followed by priority lines
            // until a blank. Every priority line must be longer than 18 characters, begin with
            // MSTP_PORT_MSTI_PRI, split into three tokens, and be followed by one copied entry.
            FileReadWrite.writerln(writer, port_title);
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

                // Unlike the instance lists, the key is kept whole: "MSTP_PORT_MSTI_PRI_1 2 128"
                // becomes "MSTP_PORT_MSTI_PRI_1=\t\t2\t128".
                FileReadWrite.writerln(writer, "" + instance_ids[0] + "=\t\t" + instance_ids[1] + "\t" + instance_ids[2]);
                FileReadWrite.read_write_equal(reader, writer, 1);
            }
            // A newline takes the place of the blank line that ended the nested list.
            writer.newLine();
        }

        System.out.println("while break");
        FileReadWrite.writerln(writer, port_title);

        return 1;
    }

    /**
     * A parent section with two lines after its title. It copies one entry, then runs the chain,
     * ring, ring V2, RSTP and MSTP parts in that file order, returning the first failing child's
     * code.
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
     * Renames the title to "[QOS]", copies one entry and ten lines, then copies per-port blocks of
     * three entries and one line until a blank line.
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
     * Copies CoS blocks; each title needs three tokens with "[CoS" second and is followed by one
     * entry and one line.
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
     * Old ToS titles are renumbered from 0 in file order, whatever their own numbers, and the hex
     * in the title is count × 4. For example, the sixteenth block becomes "#[DSCP15(0x3c)]" and
     * the sixty-fifth becomes "#[DSCP64(0x100)]", because width 4 is only a minimum. Each value is
     * rewritten under DSCPMap_<count>.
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

            // Any line that does not start with "#[ToS" fails the section, so the list must end
            // with a blank line or end of input.
            if (!(dscp_title.substring(0, 5).equals("#[ToS"))) {
                System.out.println("dscp_title.substring != #[ToS");
                return -37;
            }
            // old format--> #[ToS1(0x04)]
            // new format--> #[DSCP1(0x04)]
            FileReadWrite.writerln(writer, "#[DSCP" + dscp_count + "(" + String.format("%0#4x", (dscp_count)*4) + ")]");

            String dscp_value = FileReadWrite.read_pass_get_value(reader);
            // A missing value fails the section rather than writing an empty mapping.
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
     * A parent section with two lines after its title; it converts QoS, CoS and DSCP in order.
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
     * Checks the title and writes no key line. After fixed-count entries, each port or trunk block
     * is four entries, a line, one entry and a line. The list ends on a blank, end of input or a
     * 51-character title line.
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

            FileReadWrite.read_write_equal(reader, writer, 4);
            FileReadWrite.read_write_pass(reader, writer, 1);
            FileReadWrite.read_write_equal(reader, writer, 1);
            FileReadWrite.read_write_pass(reader, writer, 1);
        }

        System.out.println("while break");
        FileReadWrite.writerln(writer, port_title);

        return 1;
    }

    /**
     * Writes qinqTpid=0x8100 ahead of the per-port blocks. Each block keeps its title and one
     * entry; the line after the entry is dropped.
     */
    private static int convert_qinq(BufferedReader reader, BufferedWriter writer) throws IOException {
        if (ConfigConvertFunc.check_func(reader, writer, "Q in Q", 2) != 1)
            return -40;

        FileReadWrite.writerln(writer, "[QinQ]");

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
            FileReadWrite.read_pass(reader, 1);
        }

        FileReadWrite.writerln(writer, port_title);

        return 1;
    }

    /**
     * On the two IKS indexes no title check is made and three lines are copied in its place. VLAN
     * titles need three tokens with "[VLAN" second, and each block is one entry and one line.
     */
    private static int convert_port_based_vlan(BufferedReader reader, BufferedWriter writer) throws IOException {
        if ((convert_model == IDX_IKS_6728_8POE) || (convert_model == IDX_IKS_6700)) {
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
    /**
     * A parent section: after the 802.1Q part, the ICS indexes convert Q in Q and the IKS indexes
     * convert port-based VLAN, so each model runs exactly one of them.
     */
    private static int convert_vlan(BufferedReader reader, BufferedWriter writer) throws IOException {
        if (ConfigConvertFunc.check_func(reader, writer, "VLAN", 1) != 1)
            return -38;

        FileReadWrite.writerln(writer, "[VLAN]");

        FileReadWrite.read_write_pass(reader, writer, 10);
        FileReadWrite.read_write_equal(reader, writer, 1);

        if (ConfigConvertFunc.convert_802_1q_vlan(reader, writer) != 1)
            return -39;

        if ((convert_model == IDX_ICS_G7828) ||
            (convert_model == IDX_ICS_G7528) ||
            (convert_model == IDX_ICS_G7852) ||
            (convert_model == IDX_ICS_G7752)) {
            if (ConfigConvertFunc.convert_qinq(reader, writer) != 1)
                return -40;
        } else if ((convert_model == IDX_IKS_6728_8POE) || (convert_model == IDX_IKS_6700)) {
            if (ConfigConvertFunc.convert_port_based_vlan(reader, writer) != 1)
                return -41;
        }

        return 1;
    }

    /**
     * Copies the enable entry, drops five lines, copies one more entry, then drops one description
     * line and writes two new querier options. The model-specific lines come next, followed by the
     * snooping entries, which are numbered from 0.
     */
    private static int convert_igmp_snooping(BufferedReader reader, BufferedWriter writer) throws IOException {
        int snooping_count = 0;

        if (ConfigConvertFunc.check_func(reader, writer, "IGMP Snooping", 1) != 1)
            return -43;

        FileReadWrite.writerln(writer, "[IGMP Snooping]");

        FileReadWrite.read_write_pass(reader, writer, 3);
        FileReadWrite.read_write_equal(reader, writer, 1);

        FileReadWrite.read_pass(reader, 5);

        FileReadWrite.read_write_pass(reader, writer, 5);
        FileReadWrite.read_write_equal(reader, writer, 1);
        FileReadWrite.read_write_pass(reader, writer, 10);

        FileReadWrite.read_pass(reader, 1);

        FileReadWrite.writerln(writer, "# \t--> 1 : IGMPv2 querier");
        FileReadWrite.writerln(writer, "# \t--> 2 : IGMPv3 querier");

        if ((convert_model == IDX_IKS_6728_8POE) ||
            (convert_model == IDX_ICS_G7528) ||
            (convert_model == IDX_ICS_G7752) ||
            (convert_model == IDX_IKS_6700)) {
            FileReadWrite.read_write_pass(reader, writer, 5);
            FileReadWrite.writerln(writer, "# \t ==> for querier enable: 0->disable, 1->IGMPv2 querier, 2->IGMPv3 querier");
            FileReadWrite.read_write_pass(reader, writer, 1);
        } else if ((convert_model == IDX_ICS_G7828) ||
            (convert_model == IDX_ICS_G7852)) {
            FileReadWrite.read_write_pass(reader, writer, 7);
        }

        String snooping_title;
        // Only the exact line "# end-of-list" ends this list. Unlike the other lists, an empty
        // line does not stop the loop: like the end of input or any other line that is not an
        // entry, it fails the section. The end line is written through, and the method returns
        // from inside the loop.
        while (true) {
            snooping_title = FileReadWrite.read_line(reader); // get section
            if ("# end-of-list".equals(snooping_title)) {
                FileReadWrite.writerln(writer, snooping_title);
                return 1;
            }
            if (snooping_title == null || !snooping_title.startsWith("IGMPSNOOP")) {
                System.out.println("snooping_title = " + snooping_title);
                return -43;
            }

            // Only the key is rewritten. For a line "IGMPSNOOP<rest>" the output is
            // "IGMPSNOOP_0=<rest>", with the rest kept as is, including any leading whitespace.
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
        // Only "# end-of-list" ends this list. It is written through before returning. The end of
        // input or any other line that is not an entry fails the section.
        while (true) {
            static_multicast_mac_title = FileReadWrite.read_line(reader); // get section
            if ("# end-of-list".equals(static_multicast_mac_title)) {
                FileReadWrite.writerln(writer, static_multicast_mac_title);
                return 1;
            }
            if (static_multicast_mac_title == null || !static_multicast_mac_title.startsWith("MMAC")) {
                System.out.println("static_multicast_mac_title = " + static_multicast_mac_title);
                return -44;
            }

            // Entries are numbered from 0 in file order. A line "MMAC<rest>" becomes
            // "MMAC_0=<rest>", with the text after the key unchanged.
            FileReadWrite.writerln(writer, static_multicast_mac_title.substring(0, 4) + "_" + static_multicast_mac_count + "=" + static_multicast_mac_title.substring(4));
            static_multicast_mac_count++;
        }
    }

    /**
     * Copies GMRP per-port blocks, one entry and one line each, until a blank line, end of input
     * or a 51-character title line; the ending line is written back.
     */
    private static int convert_gmrp(BufferedReader reader, BufferedWriter writer) throws IOException {
        if (ConfigConvertFunc.check_func(reader, writer, "GMRP", 1) != 1)
            return -45;

        FileReadWrite.writerln(writer, "[GMRP]");

        FileReadWrite.read_write_pass(reader, writer, 3);

        String gmrp_title;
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

	/**
	 * The four ICS indexes have four lines before the list and the IKS indexes three. Port and
	 * trunk blocks are one entry and one line. The line that ended the list is written back; at
	 * end of input that is null.
	 */
	private static int convert_multicast_filtering_behavior(BufferedReader reader,BufferedWriter writer) throws IOException{
		if(check_func(reader,writer,"Multicast Filtering Behavior",1)!=1){
			return -46;
		}
		FileReadWrite.writerln(writer,"[Multicast Filtering Behavior]");
		if(convert_model==IDX_ICS_G7828||convert_model==IDX_ICS_G7528||convert_model==IDX_ICS_G7852||convert_model==IDX_ICS_G7752){
			FileReadWrite.read_write_pass(reader,writer,4);
		}else if(convert_model==IDX_IKS_6728_8POE||convert_model==IDX_IKS_6700){
			FileReadWrite.read_write_pass(reader,writer,3);
		}
		String multicast_filtering_behavior_title;
		while((multicast_filtering_behavior_title=FileReadWrite.read_line(reader))!=null){
			if((multicast_filtering_behavior_title.length()==0)){
				break;
			}else if(multicast_filtering_behavior_title.length()==51){
				break;
			}else{
				String[] multicast_filtering_behavior_titles=multicast_filtering_behavior_title.split("\\s+");
				if(multicast_filtering_behavior_titles.length==3||multicast_filtering_behavior_titles.length==2){
					if(multicast_filtering_behavior_titles[1].equals("[Port")||multicast_filtering_behavior_titles[1].substring(0,4).equals("[Trk")){
						FileReadWrite.writerln(writer,multicast_filtering_behavior_title);
						FileReadWrite.read_write_equal(reader,writer,1);
						FileReadWrite.read_write_pass(reader,writer,1);								
					}else{
						System.out.println("multicast_filtering_behavior_titless error !!");
						for(String temp:multicast_filtering_behavior_titles){
							System.out.println("multicast_filtering_behavior_titless: \""+temp+"\"");
						}			
						return -46;
					}
				}else{
					System.out.println("multicast_filtering_behavior_title error !!");
					System.out.println("multicast_filtering_behavior_title = "+multicast_filtering_behavior_title);
					System.out.println("multicast_filtering_behavior_title.length = "+multicast_filtering_behavior_title.length());
					System.out.println("multicast_filtering_behavior_titles.length = "+multicast_filtering_behavior_titles.length);
					return -46;
				}
			}
		}
		FileReadWrite.writerln(writer,multicast_filtering_behavior_title);
		return 1;
	}
	/**
	 * A parent section with two lines after its title; it converts IGMP snooping, static multicast
	 * MAC, GMRP and filtering behavior, in file order.
	 */
	private static int convert_multicast_filtering(BufferedReader reader,BufferedWriter writer) throws IOException{
		if(check_func(reader,writer,"Multicast Filtering",2)!=1){
			return -42;
		}
		if(convert_igmp_snooping(reader,writer)!=1){
			return -43;
		}
		if(convert_add_static_multicast_mac(reader,writer)!=1){
			return -44;
		}
		if(convert_gmrp(reader,writer)!=1){
			return -45;
		}
		if(convert_multicast_filtering_behavior(reader,writer)!=1){
			return -46;
		}
		return 1;
	}
	/**
	 * Reads only and writes nothing; the egress block is written later by
	 * convert_egress_rate_limiting_write. The buffers are sized port_num. After 15 dropped lines,
	 * each port title is followed by a key line and one dropped line.
	 */
	private static int convert_egress_rate_limiting_read(BufferedReader reader) throws IOException{
		String port_title;
		egress_rate_limiting_count=0;
		egress_rate_limiting_index_buf = new String[port_num];
		egress_rate_limiting_value_buf = new String[port_num];
		FileReadWrite.read_pass(reader,15);
		while((port_title=FileReadWrite.read_line(reader))!=null){
			if(port_title.length()==0){
				return 1;
			}else if(port_title.length()==51){
				return 1;
			}else{
				String[] port_titles=port_title.split("\\s+");
				if(port_titles.length==3){
					if(port_titles[1].equals("[Port")){
						String egress_rate_limiting_set=FileReadWrite.read_line(reader);
						String[] egress_rate_limiting_sets=egress_rate_limiting_set.split("\\s+");
						if(egress_rate_limiting_sets.length==0){
							System.out.println("egress_rate_limiting_sets.length == 0");
							return -49;
						}
						// The index is the key text after its 15-character prefix. For example,
						// "RLI_EGRESS_SET_3\t\t5" gives index "3" and value "5".
						egress_rate_limiting_index_buf[egress_rate_limiting_count]=egress_rate_limiting_sets[0].substring(15);
						System.out.println("index = \""+egress_rate_limiting_index_buf[egress_rate_limiting_count]+"\"");
						egress_rate_limiting_value_buf[egress_rate_limiting_count]=egress_rate_limiting_sets[1];
						System.out.println("value = \""+egress_rate_limiting_value_buf[egress_rate_limiting_count]+"\"");
						egress_rate_limiting_count++;
						FileReadWrite.read_pass(reader,1);							
					}else{
						System.out.println("port_titles error !!");
						for(String temp:port_titles){
							System.out.println("port_titles: \""+temp+"\"");
						}			
						return -49;
					}
				}else{
					System.out.println("port_title error !!");
					System.out.println("port_title = "+port_title);
					System.out.println("port_title.length = "+port_title.length());
					System.out.println("port_titles.length = "+port_titles.length);
					return -49;
				}
			}
		}
		return 1;
	}
	/**
	 * Writes the new title, the legend and one entry per buffered pair. For the example above that
	 * is "# [Port 3]" and "RLI_EGRESS_SET_3=\t\t5", followed by a blank line.
	 */
	private static int convert_egress_rate_limiting_write(BufferedWriter writer) throws IOException{
		FileReadWrite.writerln(writer,"###################################################");
		FileReadWrite.writerln(writer,"# Egress Rate Limiting                           #");
		FileReadWrite.writerln(writer,"###################################################");
		FileReadWrite.writerln(writer,"[Rate Limiting]");
		FileReadWrite.writerln(writer,"[RLI_EGRESS_SET]");
		FileReadWrite.writerln(writer,"# 	--> \"0\" : Not Limit");
		FileReadWrite.writerln(writer,"# 	--> \"1\" : Maximum 3% throughput");
		FileReadWrite.writerln(writer,"# 	--> \"2\" : Maximum 5% throughput");
		FileReadWrite.writerln(writer,"# 	--> \"3\" : Maximum 10% throughput");
		FileReadWrite.writerln(writer,"# 	--> \"4\" : Maximum 15% throughput");
		FileReadWrite.writerln(writer,"# 	--> \"5\" : Maximum 25% throughput");
		FileReadWrite.writerln(writer,"# 	--> \"6\" : Maximum 35% throughput");
		FileReadWrite.writerln(writer,"# 	--> \"7\" : Maximum 50% throughput");
		FileReadWrite.writerln(writer,"# 	--> \"8\" : Maximum 65% throughput");
		FileReadWrite.writerln(writer,"# 	--> \"9\" : Maximum 85% throughput");
		for(int i=0;i<egress_rate_limiting_count;i++){
			FileReadWrite.writerln(writer,"# [Port "+egress_rate_limiting_index_buf[i]+"]");
			FileReadWrite.writerln(writer,"RLI_EGRESS_SET_"+egress_rate_limiting_index_buf[i]+"="+"\t\t"+egress_rate_limiting_value_buf[i]);
			writer.newLine();			
		}
		writer.newLine();
		return 1;
	}
	
	
	/**
	 * Used on the two IKS indexes. It drops the first line after the title and copies ten. Port
	 * blocks are one entry and one line. The line that ends the list is not written back.
	 */
	private static int convert_egress_rate_limiting(BufferedReader reader,BufferedWriter writer) throws IOException{
		if(check_func(reader,writer,"Egress Rate Limiting",1)!=1){
			return -48;
		}
		FileReadWrite.writerln(writer,"[Rate Limiting]");
		FileReadWrite.writerln(writer,"[RLI_EGRESS_SET]");
		FileReadWrite.read_pass(reader,1);
		FileReadWrite.read_write_pass(reader,writer,10);
		String port_title;
		while((port_title=FileReadWrite.read_line(reader))!=null){
			if((port_title.length()==0)){
				break;
			}else if(port_title.length()==51){
				break;
			}else{
				String[] port_titles=port_title.split("\\s+");
				if(port_titles.length==3){
					if(port_titles[1].equals("[Port")){
						FileReadWrite.writerln(writer,port_title);
						FileReadWrite.read_write_equal(reader,writer,1);
						FileReadWrite.read_write_pass(reader,writer,1);							
					}else{
						System.out.println("port_titles error !!");
						return -48;
					}
				}else{
					System.out.println("port_title error !!");
					System.out.println("port_title = "+port_title);
					System.out.println("port_title.length = "+port_title.length());
					System.out.println("port_titles.length = "+port_titles.length);
					return -48;
				}
			}
		}
		return 1;
	}
	/**
	 * Drops seven lines, then reads three values into static fields with four dropped lines before
	 * each of the last two. The writer is not used.
	 */
	private static int convert_broadcast_storm_protection_read(BufferedReader reader,BufferedWriter writer) throws IOException{
		FileReadWrite.read_pass(reader,4);
		FileReadWrite.read_pass(reader,3);	
		bsp_enable_buf=FileReadWrite.read_pass_get_value(reader);
		FileReadWrite.read_pass(reader,4);	
		include_multicast_buf=FileReadWrite.read_pass_get_value(reader);
		FileReadWrite.read_pass(reader,4);	
		include_dlf_buf=FileReadWrite.read_pass_get_value(reader);
		return 1;
	}
	/**
	 * Writes the three storm protection values captured by
	 * convert_broadcast_storm_protection_read, each with its own description.
	 */
	private static int convert_broadcast_storm_protection_write(BufferedWriter writer) throws IOException{
		FileReadWrite.writerln(writer,"###################################################");
		FileReadWrite.writerln(writer,"# Broadcast Storm Protection                      #");
		FileReadWrite.writerln(writer,"###################################################");
		FileReadWrite.writerln(writer,"# [BSPEnable]: Enable Broadcast Storm Protection ");
		FileReadWrite.writerln(writer,"# 	--> 0 : Disable");
		FileReadWrite.writerln(writer,"# 	--> 1 : Enable");			
		FileReadWrite.writerln(writer,"BSPEnable="+"\t\t"+bsp_enable_buf);		
		writer.newLine();
		FileReadWrite.writerln(writer,"# [IncludeMulticast]: Include Multicast Packet ");
		FileReadWrite.writerln(writer,"# 	--> 0 : Disable");
		FileReadWrite.writerln(writer,"# 	--> 1 : Enable");			
		FileReadWrite.writerln(writer,"IncludeMulticast="+"\t\t"+include_multicast_buf);	
		writer.newLine();
		FileReadWrite.writerln(writer,"# [IncludeDLF]: Include Unknown Multicast and Unknown Unicast Packet ");
		FileReadWrite.writerln(writer,"# 	--> 0 : Disable");
		FileReadWrite.writerln(writer,"# 	--> 1 : Enable");			
		FileReadWrite.writerln(writer,"IncludeDLF="+"\t\t"+include_dlf_buf);			
		writer.newLine();
		writer.newLine();
		return 1;
	}
	
	/**
	 * Writes the flag as 0 because the source flag is read later in the file, by
	 * convert_loop_protection_enable_disable_read. After the output is closed, convert_config
	 * turns it into 1 through reset_loop_protection_enable when the source said 1.
	 */
	private static int convert_loop_protection_enable_disable_write(BufferedWriter writer) throws IOException{
		FileReadWrite.writerln(writer,"###################################################");
		FileReadWrite.writerln(writer,"# Loop Protection Enable/Disable                  #");
		FileReadWrite.writerln(writer,"###################################################");
		FileReadWrite.writerln(writer,"[Loop Protection]");
		FileReadWrite.writerln(writer,"# 	--> 0 : Disable");
		FileReadWrite.writerln(writer,"# 	--> 1 : Enable");			
		FileReadWrite.writerln(writer,"LOOP_PROTECTION_ENABLE="+"\t0");	
		writer.newLine();
		writer.newLine();
		return 1;
	}
	
	/**
	 * Reads model-specific values into static fields first, then copies the common entries. It
	 * then writes the new storm protection block (IKS only) and the loop protection block. It
	 * finishes with the egress section, written from buffers on ICS and converted from the next
	 * input section on IKS.
	 */
	private static int convert_bandwidth_management(BufferedReader reader,BufferedWriter writer) throws IOException{
		if(check_func(reader,writer,"Bandwidth Management",1)!=1){
			return -47;
		}
		FileReadWrite.writerln(writer,"[Bandwidth Management]");
		if(convert_model==IDX_ICS_G7828||convert_model==IDX_ICS_G7528||convert_model==IDX_ICS_G7852||convert_model==IDX_ICS_G7752){
			if(convert_egress_rate_limiting_read(reader)!=1){
				return -49;
			}
		}else if(convert_model==IDX_IKS_6728_8POE||convert_model==IDX_IKS_6700){
			if(convert_broadcast_storm_protection_read(reader,writer)!=1){
				return -52;
			}
			// The IKS layout has two more lines after the storm protection values, and they are
			// dropped.
			FileReadWrite.read_pass(reader,2);
		}
		// Both model groups then drop three lines and copy the remaining common entries.
		FileReadWrite.read_pass(reader,3);
		FileReadWrite.read_write_pass(reader,writer,6);
		FileReadWrite.read_write_pass(reader,writer,2);
		FileReadWrite.read_write_equal(reader,writer,1);
		FileReadWrite.read_write_pass(reader,writer,3);
		FileReadWrite.read_write_equal(reader,writer,1);
		FileReadWrite.read_write_pass(reader,writer,2);
		if((convert_model==IDX_IKS_6700||convert_model==IDX_IKS_6728_8POE)){
			if(convert_broadcast_storm_protection_write(writer)!=1){
				return -53;
			}
		}
		if(convert_loop_protection_enable_disable_write(writer)!=1){
			return -55;
		}		
		// The ICS egress data was already read from this section; the IKS egress section follows
		// in the input and is converted in place.
		if(convert_model==IDX_ICS_G7828||convert_model==IDX_ICS_G7528||convert_model==IDX_ICS_G7852||convert_model==IDX_ICS_G7752){
			if(convert_egress_rate_limiting_write(writer)!=1){
				return -50;
			}
		}else if(convert_model==IDX_IKS_6728_8POE||convert_model==IDX_IKS_6700){
			if(convert_egress_rate_limiting(reader,writer)!=1){
				return -48;		
			}
		}
		return 1;
	}
	
	/**
	 * Rebuilds the descriptions: single lines are dropped and new text is written in their place,
	 * around blocks that are copied. Each port block then rewrites its value line and copies one
	 * line. The line that ends the list is not written back.
	 */
	private static int convert_rate_limiting_normal_mode(BufferedReader reader,BufferedWriter writer) throws IOException{
		if(check_func(reader,writer,"Rate Limiting Normal Mode",1)!=1){
			return -56;
		}
		FileReadWrite.writerln(writer,"[RLI_SET]");
		FileReadWrite.read_pass(reader,1);
		FileReadWrite.writerln(writer,"# RLI_port [Policy] [Rate of Queue]");
		FileReadWrite.read_write_pass(reader,writer,5);
		FileReadWrite.read_pass(reader,1);
		FileReadWrite.writerln(writer,"# [Rate of Queue]");
		FileReadWrite.read_write_pass(reader,writer,8);
		FileReadWrite.read_pass(reader,10);
		FileReadWrite.writerln(writer,"# ex: RLI_port1 2 3");
		FileReadWrite.read_write_pass(reader,writer,1);
		String port_title;
		while((port_title=FileReadWrite.read_line(reader))!=null){
			if((port_title.length()==0)){
				break;
			}else if(port_title.length()==51){
				break;
			}else{
				String[] port_titles=port_title.split("\\s+");
				if(port_titles.length==3){
					if(port_titles[1].equals("[Port")){
						FileReadWrite.writerln(writer,port_title);
						String rate_limiting_set=FileReadWrite.read_line(reader);
						String[] rate_limiting_sets=rate_limiting_set.split("\\s+");
						// For example, "RLI_port1 2 3" becomes "RLI_port1=\t\t2 3": the key gets
						// "=" and the two values stay separated by a space.
						FileReadWrite.writerln(writer,rate_limiting_sets[0]+"="+"\t\t"+rate_limiting_sets[1]+" "+rate_limiting_sets[2]);
						FileReadWrite.read_write_pass(reader,writer,1);	
					}else{
						System.out.println("port_titles error !!");
						for(String temp:port_titles){
							System.out.println("port_titles: \""+temp+"\"");
						}			
						return -56;
					}
				}else{
					System.out.println("port_title error !!");
					System.out.println("port_title = "+port_title);
					System.out.println("port_title.length = "+port_title.length());
					System.out.println("port_titles.length = "+port_titles.length);
					return -56;
				}
			}
		}
		return 1;
	}
	/**
	 * Used on the two IKS indexes in place of the normal mode part. It drops one line, copies ten,
	 * then copies port blocks of one entry and one line. The ending line is not written back.
	 */
	private static int convert_ingress_rate_limiting(BufferedReader reader,BufferedWriter writer) throws IOException{
		if(check_func(reader,writer,"Ingress Rate Limiting",1)!=1){
			return -51;
		}
		FileReadWrite.writerln(writer,"[RLI_SET]");
		FileReadWrite.read_pass(reader,1);
		FileReadWrite.read_write_pass(reader,writer,10);
		String port_title;
		while((port_title=FileReadWrite.read_line(reader))!=null){
			if((port_title.length()==0)){
				break;
			}else if(port_title.length()==51){
				break;
			}else{
				String[] port_titles=port_title.split("\\s+");
				if(port_titles.length==3){
					if(port_titles[1].equals("[Port")){
						FileReadWrite.writerln(writer,port_title);
						FileReadWrite.read_write_equal(reader,writer,1);
						FileReadWrite.read_write_pass(reader,writer,1);								
					}else{
						System.out.println("port_titles error !!");
						return -51;
					}
				}else{
					System.out.println("port_title error !!");
					System.out.println("port_title = "+port_title);
					System.out.println("port_title.length = "+port_title.length());
					System.out.println("port_titles.length = "+port_titles.length);
					return -51;
				}
			}
		}
		return 1;
	}
	/**
	 * Drops one line and copies eight, then copies port blocks of one entry and one line. Unlike
	 * the normal and ingress parts, the line that ends the list is written back.
	 */
	private static int convert_rate_limiting_port_disabled_mode(BufferedReader reader,BufferedWriter writer) throws IOException{
		if(check_func(reader,writer,"Rate Limiting Port Disabled Mode",1)!=1){
			return -57;
		}
		FileReadWrite.writerln(writer,"[RLI_PD_SET]");		
		FileReadWrite.read_pass(reader,1);
		FileReadWrite.read_write_pass(reader,writer,8);
		String port_title;				
		while((port_title=FileReadWrite.read_line(reader))!=null){
			if((port_title.length()==0)){
				break;
			}else if(port_title.length()==51){
				break;
			}else{
				String[] port_titles=port_title.split("\\s+");
				if(port_titles.length==3){
					if(port_titles[1].equals("[Port")){
						FileReadWrite.writerln(writer,port_title);
						FileReadWrite.read_write_equal(reader,writer,1);
						FileReadWrite.read_write_pass(reader,writer,1);			
					}else{
						System.out.println("port_titles error !!");
						for(String temp:port_titles){
							System.out.println("port_titles: \""+temp+"\"");
						}			
						return -57;
					}
				}else{
					System.out.println("port_title error !!");
					System.out.println("port_title = "+port_title);
					System.out.println("port_title.length = "+port_title.length());
					System.out.println("port_titles.length = "+port_titles.length);
					return -57;
				}
			}
		}
		FileReadWrite.writerln(writer,port_title);
		return 1;
	}
	/**
	 * The ICS indexes get a new commented title and the normal mode part; the IKS indexes convert
	 * ingress limiting. Both then convert port disabled mode.
	 */
	private static int convert_rate_limiting(BufferedReader reader,BufferedWriter writer) throws IOException{
		if(convert_model==IDX_ICS_G7828||convert_model==IDX_ICS_G7528||convert_model==IDX_ICS_G7852||convert_model==IDX_ICS_G7752){
			FileReadWrite.writerln(writer,"###################################################");
			FileReadWrite.writerln(writer,"# Rate Limiting                                   #");
			FileReadWrite.writerln(writer,"###################################################");
			FileReadWrite.writerln(writer,"#[Rate Limiting]");				
			writer.newLine();
			if(convert_rate_limiting_normal_mode(reader,writer)!=1){
				return -56;
			}
		}else if(convert_model==IDX_IKS_6728_8POE||convert_model==IDX_IKS_6700){
			if(convert_ingress_rate_limiting(reader,writer)!=1){
				return -51;
			}
		}
		if(convert_rate_limiting_port_disabled_mode(reader,writer)!=1){
			return -57;
		}
		return 1;
	}
	
	/**
	 * Writes the new key line, drops one line and copies one entry.
	 */
	private static int convert_setup_filter_unknown_unicast(BufferedReader reader,BufferedWriter writer) throws IOException{
		if(check_func(reader,writer,"Setup Filter Unknown Unicast",1)!=1){
			return -58;
		}		
		FileReadWrite.writerln(writer,"[UNKNOWNUNICAST]");
		FileReadWrite.read_pass(reader,1);
		FileReadWrite.read_write_pass(reader,writer,3);
		FileReadWrite.read_write_equal(reader,writer,1);
		return 1;
	}
	
	
	/**
	 * A child of Email Warning: checks its title and copies eight entries; no key line is written.
	 */
	private static int convert_email_information_setting(BufferedReader reader,BufferedWriter writer) throws IOException{
		if(check_func(reader,writer,"Email Information Setting",1)!=1){
			return -61;
		}
		FileReadWrite.read_write_pass(reader,writer,3);
		FileReadWrite.read_write_equal(reader,writer,1);
		FileReadWrite.read_write_pass(reader,writer,3);
		FileReadWrite.read_write_equal(reader,writer,1);
		FileReadWrite.read_write_pass(reader,writer,3);
		FileReadWrite.read_write_equal(reader,writer,1);
		FileReadWrite.read_write_pass(reader,writer,3);
		FileReadWrite.read_write_equal(reader,writer,1);
		FileReadWrite.read_write_pass(reader,writer,3);
		FileReadWrite.read_write_equal(reader,writer,1);
		FileReadWrite.read_write_pass(reader,writer,3);
		FileReadWrite.read_write_equal(reader,writer,1);
		FileReadWrite.read_write_pass(reader,writer,3);
		FileReadWrite.read_write_equal(reader,writer,1);
		FileReadWrite.read_write_pass(reader,writer,3);
		FileReadWrite.read_write_equal(reader,writer,1);
		return 1;
	}
	
	
	
	/**
	 * Reads the system event mask and per-port email flags into system_events and
	 * port_events_action. Only the line that ends the port list is written. The number of lines
	 * before the mask depends on the model: 13 on the ICS indexes and 11 on the IKS ones.
	 */
	private static int convert_email_warning_events_setting_read(BufferedReader reader,BufferedWriter writer) throws IOException{
		
		if(check_func(reader,writer,"Email Warning Events Setting",1)!=1){
			return -62;
		}
		
		if(convert_model!=IDX_IKS_6700&&convert_model!=IDX_IKS_6728_8POE){
			FileReadWrite.read_pass(reader,13);
		}else{
			FileReadWrite.read_pass(reader,11);
		}
		
		String system_events_str=FileReadWrite.read_pass_get_value(reader);
		System.out.println("system_events_str = "+system_events_str);
		// The first two characters are cut and the rest is parsed as hex. For example, "0x0205"
		// gives "0205", that is 517, with bits 0, 2 and 9 set.
		int system_event=Integer.parseInt(system_events_str.substring(2),16);
		System.out.println("system_event = "+system_event);
		email_system_event_setting(system_event);
		

		
		FileReadWrite.read_pass(reader,14);
		String port_title;	
		// email_warning_port counts port titles from 0. Any value other than "0x00" adds 2 to that
		// port's action, so 5 becomes 7. Three lines are skipped after each value.
		for(int email_warning_port=0;(port_title=FileReadWrite.read_line(reader))!=null;email_warning_port++){
			if((port_title.length()==0)){
				break;
			}else{
				System.out.println("port_title = "+port_title);
				String[] port_titles=port_title.split("\\s+");
				if(port_titles.length==3){
					if(port_titles[1].equals("[Port")){						
						String port_event=FileReadWrite.read_pass_get_value(reader);
						System.out.println("[email warning] port event["+email_warning_port+"] = "+port_event);
						if(!port_event.equals("0x00")){
							port_events_action[email_warning_port]+=2;
						}
						FileReadWrite.read_pass(reader,2);	
						FileReadWrite.read_pass(reader,1);	
					}else{
						System.out.println("port_title = "+port_title);
						System.out.println("port_titles[1] = "+port_titles[1]);
						return -62;
					}
				}else{
					System.out.println("port_title = "+port_title);
					System.out.println("port_title.length = "+port_title.length());
					System.out.println("port_titles.length = "+port_titles.length);
					return -62;
				}
			}
		}
		FileReadWrite.writerln(writer,port_title);
		return 1;
	}

    /**
     * A parent section: the information part is copied, while the events part is read into fields.
     */
    private static int convert_email_warning_setting(BufferedReader in, BufferedWriter out) throws IOException {
        if (check_func(in, out, "Email Warning Setting", 1) != 1)
            return -60;

        if (convert_email_information_setting(in, out) != 1)
            return -61;

        if (convert_email_warning_events_setting_read(in, out) != 1)
            return -62;

        return 1;
    }

    /**
     * The two relay override values are read only to be printed. Every other flag equal to 1 adds
     * 8 to its slot. For example, DI 1 on-off seeded at 4, with email bit 9 set and a relay flag
     * of 1, becomes 4 + 2 + 8 = 14. The turbo ring value uses "1".equals, so a missing value
     * counts as off.
     */
    private static int convert_system_events_read(BufferedReader in, BufferedWriter out) throws IOException {
        if (check_func(in, out, "System Events", 1) != 1)
            return -64;

        FileReadWrite.read_pass(in, 3);
        int relay_1_override_buf = Integer.valueOf(FileReadWrite.read_pass_get_value(in));
        FileReadWrite.read_pass(in, 1);
        int relay_2_override_buf = Integer.valueOf(FileReadWrite.read_pass_get_value(in));
        System.out.println("relay_1_override_buf = " + relay_1_override_buf + "; relay_2_override_buf = " + relay_2_override_buf);

        FileReadWrite.read_pass(in, 6);
        int power_input_1_failure_buf = Integer.valueOf(FileReadWrite.read_pass_get_value(in));
        // The power flags raise the per-supply on-off slots directly, after
        // email_system_event_setting has already copied the shared value into them.
        if (power_input_1_failure_buf == 1) system_events[SYSTEM_EVENT_PWR_1_ON_OFF] += 8;
        FileReadWrite.read_pass(in, 1);
        int power_input_2_failure_buf = Integer.valueOf(FileReadWrite.read_pass_get_value(in));
        if (power_input_2_failure_buf == 1) system_events[SYSTEM_EVENT_PWR_2_ON_OFF] += 8;
        System.out.println("power_input_1_failure_buf = " + power_input_1_failure_buf + "; power_input_2_failure_buf = " + power_input_2_failure_buf);

        FileReadWrite.read_pass(in, 7);
        int di_1_on_off_buf = Integer.valueOf(FileReadWrite.read_pass_get_value(in));
        if (di_1_on_off_buf == 1) system_events[SYSTEM_EVENT_DI_1_ON_OFF] += 8;
        FileReadWrite.read_pass(in, 2);
        int di_1_off_on_buf = Integer.valueOf(FileReadWrite.read_pass_get_value(in));
        if (di_1_off_on_buf == 1) system_events[SYSTEM_EVENT_DI_1_OFF_ON] += 8;
        System.out.println("di_1_on_off_buf = " + di_1_on_off_buf + "; di_1_off_on_buf = " + di_1_off_on_buf);

        FileReadWrite.read_pass(in, 2);
        int di_2_on_off_buf = Integer.valueOf(FileReadWrite.read_pass_get_value(in));
        if (di_2_on_off_buf == 1) system_events[SYSTEM_EVENT_DI_2_ON_OFF] += 8;
        FileReadWrite.read_pass(in, 2);
        int di_2_off_on_buf = Integer.valueOf(FileReadWrite.read_pass_get_value(in));
        if (di_2_off_on_buf == 1) system_events[SYSTEM_EVENT_DI_2_OFF_ON] += 8;
        System.out.println("di_2_on_off_buf = " + di_2_on_off_buf + "; di_2_off_on_buf = " + di_2_off_on_buf);

        FileReadWrite.read_pass(in, 8);
        boolean turbo_ring_break = "1".equals(FileReadWrite.read_pass_get_value(in));
        if (turbo_ring_break) system_events[SYSTEM_EVENT_TURBO_RING_BREAK] += 8;
        System.out.println("turbo_ring_break = " + turbo_ring_break);

        return 1;
    }

    /**
     * The local port_num shadows the static field and counts port titles from 0, independent of
     * the model's port count. Each title is followed by four values (link, traffic, rx threshold,
     * duration) and one dropped line.
     */
    private static int convert_port_events_read(BufferedReader in, BufferedWriter out) throws IOException {
        String port_title;
        int port_num = 0;
        int port_link;
        int port_traffic;

        if (check_func(in, out, "Port Events", 1) != 1)
            return -65;

        FileReadWrite.read_pass(in, 14);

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
            // For example, link 3 with traffic 1 gives mask 2 + 4 = 6 and action 5 + 8 = 13, or 15
            // if email already added 2. A link value outside 1 to 4 adds nothing to the mask but,
            // if non-zero, still adds 8 to the action.
            if (port_link == 1 || port_link == 2) port_events[port_num] += 1;
            else if (port_link == 3 || port_link == 4) port_events[port_num] += 2;

            //traffic event
            port_traffic = Integer.valueOf(FileReadWrite.read_pass_get_value(in));
            if (port_traffic != 0) port_events[port_num] += 4;

            //event action
            if (port_link != 0 || port_traffic != 0) port_events_action[port_num] += 8;

            //traffic detect parameter
            port_event_rx_threshold[port_num] = Integer.valueOf(FileReadWrite.read_pass_get_value(in));
            port_event_traffic_duration[port_num] = Integer.valueOf(FileReadWrite.read_pass_get_value(in));

            port_num++;
            FileReadWrite.read_pass(in, 1);
        }
        // The line that ended the port list is written back.
        FileReadWrite.writerln(out, port_title);

        return 1;
    }

    /**
     * A parent section: system events first, then port events, both only read into fields.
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
     * Checks a title followed by three lines, then writes the key line and a rule line and copies
     * one line.
     */
    private static int convert_auto_warning_setting(BufferedReader in, BufferedWriter out) throws IOException {
        if (check_func(in, out, "Auto Warning Setting", 3) != 1)
            return -59;

        FileReadWrite.writerln(out, "[Auto Warning Setting]");
        FileReadWrite.writerln(out, "###################################################");

        FileReadWrite.read_write_pass(in, out, 1);

        // Email must come before relay, because email_system_event_setting overwrites the
        // per-supply power slots that the relay reader later adds 8 to.
        if (convert_email_warning_setting(in, out) != 1)
            return -60;

        if (convert_relay_warning_setting_read(in, out) != 1)
            return -63;

        return 1;
    }

    /**
     * Copies four lines after the title, then writes the renamed key "[Setup Link-Swap fast
     * recovery]" and copies one entry.
     */
    private static int convert_setup_line_swap_fast_recovery(BufferedReader in, BufferedWriter out) throws IOException {
        if (check_func(in, out, "Setup Line-Swap fast recovery", 1) != 1)
            return -59;

        FileReadWrite.read_write_pass(in, out, 4);
        FileReadWrite.writerln(out, "[Setup Link-Swap fast recovery]");
        FileReadWrite.read_write_equal(in, out, 1);

        return 1;
    }

    /**
     * No title check: copies two lines and writes a new Industrial Protocol title block. It
     * returns 1 in every case.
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

    /**
     * Renames the title to "Setup EtherNet/IP" and copies one entry.
     */
    private static int convert_setup_ethernet_ip(BufferedReader in, BufferedWriter out) throws IOException {
        if (check_func_change(in, out, "Setup Ethernet/IP", "Setup EtherNet/IP", 1) != 1)
            return -68;

        FileReadWrite.read_write_pass(in, out, 4);
        FileReadWrite.read_write_equal(in, out, 1);
        return 1;
    }

    /**
     * Copies two lines, then writes a default PROFINET IO section with its value set to 0.
     * convert_config calls it only for three model indexes.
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

    /**
     * Renames the title to "MODBUS/TCP" and copies one entry.
     */
    private static int convert_setup_modbus(BufferedReader in, BufferedWriter out) throws IOException {
        if (check_func_change(in, out, "Setup MODBUS", "MODBUS/TCP", 1) != 1)
            return -70;

        FileReadWrite.read_write_pass(in, out, 4);
        FileReadWrite.read_write_equal(in, out, 1);

        return 1;
    }

    /**
     * The title block has four lines. After a blank line, port and trunk blocks of one entry and
     * one line follow until a blank line, which is written back.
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

            FileReadWrite.writerln(out, port_title);

            FileReadWrite.read_write_equal(in, out, 1);
            FileReadWrite.read_write_pass(in, out, 1);
        }
        FileReadWrite.writerln(out, port_title);

        return 1;
    }

    /**
     * Copies the mirror port entries, then replaces the syslog block. Three server and port value
     * pairs are read, and a bitmask records which pairs are complete. Each server and port is then
     * written under numbered keys, empty when missing.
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
        for (int i = 0; i < 3; i++) {
            syslog_server[i] = FileReadWrite.read_pass_get_value(in);
            syslog_port[i] = FileReadWrite.read_pass_get_value(in);
            if (syslog_server[i] != null && syslog_port[i] != null) {
                System.out.println("syslog_server[" + i + "] = " + syslog_server[i] + "; "
                        + "syslog_port[" + i + "] = " + syslog_port[i] + "; "
                        + "Math.pow(2, " + i + ") = " + Math.pow(2, i));
                // Pair i adds 2^i when both of its values exist. For example, complete pairs 1 and
                // 3 give 1 + 4 = 5. A half-filled pair adds nothing, but its present half is still
                // written below.
                syslog_enable += (int) (Math.pow(2, i));
            }
        }
        FileReadWrite.writerln(out, "SYSLOG_SRV123_ACTIVE=\t\t" + syslog_enable);
        for (int i = 0; i < 3; i++) {
            if (syslog_server[i] != null) FileReadWrite.writerln(out, "SYSLOG_SERVER" + (i + 1) + "=\t\t" + syslog_server[i]);
            else FileReadWrite.writerln(out, "SYSLOG_SERVER" + (i + 1) + "=\t\t");

            if (syslog_port[i] != null) FileReadWrite.writerln(out, "SYSLOG_PORT" + (i + 1) + "=\t\t" + syslog_port[i]);
            else FileReadWrite.writerln(out, "SYSLOG_PORT" + (i + 1) + "=\t\t");
        }

        return 1;
    }

    /**
     * Copies Interface Setting blocks: each title needs three tokens with "[Interface" second and
     * is followed by five entries and one line.
     */
    private static int convert_interface_setting(BufferedReader in, BufferedWriter out) throws IOException {
        String interface_title;

        if (check_func(in, out, "Interface Setting", 1) != 1)
            return -73;

        FileReadWrite.writerln(out, "[Interface Setting]");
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
     * Copies fixed entries, then the loop with an empty body repeats while if_write_equal returns
     * 1 for RIPIfaceEnable, so every consecutive interface entry is handled.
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
     * Static route titles need four tokens with "[Static" second, followed by four entries and one
     * line.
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
     * Inserts a VRRPAdverInt entry set to 1000 after the first entry, then copies VRRP blocks of
     * five entries and one line each.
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

        FileReadWrite.read_write_pass(in, out, 15);

        while ((vrrp_title = FileReadWrite.read_line(in)) != null) {
            if (vrrp_title.length() == 0) {
                break;
            }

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

    /**
     * Checks the title, writes the key line, copies twelve lines and three entries.
     */
    private static int convert_ospf_global_setting(BufferedReader in, BufferedWriter out) throws IOException {
        if (check_func(in, out, "OSPF GLOBAL Setting", 1) != 1)
            return -77;

        FileReadWrite.writerln(out, "[OSPF GLOBAL Setting]");
        FileReadWrite.read_write_pass(in, out, 12);
        FileReadWrite.read_write_equal(in, out, 3);

        return 1;
    }

    /**
     * Area titles need three tokens with "[AREA" second, followed by three entries and one line.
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
     * OSPF interface titles need "[OSPFIF" second, followed by nine entries and one line.
     */
    private static int convert_ospf_interface_setting(BufferedReader in, BufferedWriter out) throws IOException {
        String interface_title;

        if (check_func(in, out, "OSPF INTERFACE Setting", 1) != 1)
            return -79;

        FileReadWrite.writerln(out, "[OSPF Interface Setting]");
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
     * Virtual link titles need "[OSPFVIRTUAL" second, followed by two entries and one line.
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
        FileReadWrite.writerln(out, virtual_title);

        return 1;
    }

	/**
	 *	OSPF Aggregation Setting Convert 
	 * 	@param reader input config file.
	 * 	@param writer output config file.
	*/
	private static int convert_ospf_aggregation_setting(BufferedReader reader, BufferedWriter writer) throws IOException{
		
		String aggregation_title = null;

		// Every converter compares check_func against CONVERT_FUNC_OK. On a mismatch it returns
		// its own code: -81 OSPF, -82 DVMRP, -83 PIM-DM, -85 DHCP, -86 ACL, -87 ACL Name, -88 ACL
		// Port, -89 PoE, -90 PoE Port.
		if (check_func(reader, writer, "OSPF Aggregation Setting", 1) != CONVERT_FUNC_OK) {
			return -81;
		}
		

		/*==============================================================*/

		FileReadWrite.writerln(writer, "[OSPF Aggregation Setting]");
		FileReadWrite.read_write_pass(reader, writer, 6);

		/*=================convert mechanism===================*/
		while((aggregation_title = FileReadWrite.read_line(reader)) != null) {
			if(aggregation_title.length() == 0) {
				break;	
			} else {
				/* aggregation title check */
				String[] aggregation_titles = aggregation_title.split("\\s+");
				// Titles here are checked against "[OSPFVIRTUAL", the same token the virtual
				// section uses; each block copies two entries and one line.
				if (aggregation_titles.length != 3) {
					System.out.println("aggregation_title = " + aggregation_title);					
					System.out.println("aggregation_title.length = " + aggregation_title.length());
					System.out.println("aggregation_titles.length = " + aggregation_titles.length);
					return -81;
				} else if (!aggregation_titles[1].equals("[OSPFVIRTUAL")) {
					System.out.println(aggregation_titles[1].substring(0, 4));
					return -81;
				}

				/* writer aggregation title */
				FileReadWrite.writerln(writer, aggregation_title);

				/* writer aggregation info */
				FileReadWrite.read_write_equal(reader, writer, 2);
				FileReadWrite.read_write_pass(reader, writer, 1);
			}
		}

		FileReadWrite.writerln(writer, aggregation_title);
		/*=====================================================*/

		return 1;				
	}
	/*=========================================================*/

	/**
	 *	DVMRP Setting Convert 
	 * 	@param reader input config file.
	 * 	@param writer output config file.
	*/
	private static int convert_dvmrp_setting(BufferedReader reader, BufferedWriter writer) throws IOException{
		
		// Copies seven lines and one entry, then repeats while if_write_equal returns 1 for
		// DVMRPIfaceEnable.
		if (check_func(reader, writer, "DVMRP Setting", 1) != CONVERT_FUNC_OK) {
			return -82;
		}

		/*==============================================================*/
		FileReadWrite.writerln(writer, "[DVMRP]");

		/* Pass 7 line */
		FileReadWrite.read_write_pass(reader, writer, 7);

		/* write DVMRP setting to output file */
		FileReadWrite.read_write_equal(reader, writer, 1);
		while (FileReadWrite.if_write_equal(reader, writer, "DVMRPIfaceEnable") == 1);
		return 1;		

	}
	/*==============================================================*/

	/**
	 *	PIM-DM Setting Convert 
	 * 	@param reader input config file.
	 * 	@param writer output config file.
	*/
	private static int convert_pim_dm_setting(BufferedReader reader, BufferedWriter writer) throws IOException{
		
		// Copies seven lines and one entry, then repeats while if_write_equal returns 1 for
		// PIMDMIfaceEnable.
		if (check_func(reader, writer, "PIM-DM Setting", 1) != CONVERT_FUNC_OK) {
			return -83;
		}

		/*==============================================================*/
		FileReadWrite.writerln(writer, "[PIM-DM]");

		/* Pass 7 line */
		FileReadWrite.read_write_pass(reader, writer, 7);

		/* write PIM-DM setting to output file */
		FileReadWrite.read_write_equal(reader, writer, 1);
		while (FileReadWrite.if_write_equal(reader, writer, "PIMDMIfaceEnable") == 1);
		return 1;		

	}
	/*==============================================================*/

	/**
	 *	PIM-SM Setting Convert 
	 * 	@param reader input config file.
	 * 	@param writer output config file.
	*/	
	private static int convert_pim_sm_setting(BufferedReader reader, BufferedWriter writer) throws IOException{

		// Reads nothing and writes a default PIM-SM section with every option disabled. It returns
		// 1 in every case.
		FileReadWrite.writerln(writer, "###################################################");
		FileReadWrite.writerln(writer, "# PIM-SM Setting\t\t\t\t\t\t\t\t   #");
		FileReadWrite.writerln(writer, "###################################################");
		FileReadWrite.writerln(writer, "[PIM-SM]");
		FileReadWrite.writerln(writer, "# [PIMSMEnable]: Enable PIM-SM");
		FileReadWrite.writerln(writer, "# \t--> 0: Disable");
		FileReadWrite.writerln(writer, "# \t--> 1: Enable");
		FileReadWrite.writerln(writer, "# [PIMSMSPTSwitchover]: Enable PIM-SM Switchover Method");
		FileReadWrite.writerln(writer, "# \t--> 0: Never");
		FileReadWrite.writerln(writer, "# \t--> 1: Immediate");
		FileReadWrite.writerln(writer, "# [PIMSMIfaceEnable]: Enable Interface PIM-SM Function");
		FileReadWrite.writerln(writer, "# \t--> 0: Disable");
		FileReadWrite.writerln(writer, "# \t--> 1: Enable");
		writer.newLine();
		FileReadWrite.writerln(writer, "# [PIMSMIfaceHelloInterval]: Interface PIM-SM Hello Interval");
		FileReadWrite.writerln(writer, "# \t--> 10~600");
		FileReadWrite.writerln(writer, "# [PIMSMIfaceDRPriority]: Interface PIM-SM DR Priority");
		FileReadWrite.writerln(writer, "# \t--> 0~255");
		FileReadWrite.writerln(writer, "# [PIMSMIfaceJoinPruneInterval]: Interface PIM-SM Join-Prune Interval");
		FileReadWrite.writerln(writer, "# \t--> 10~600");
		writer.newLine();
		FileReadWrite.writerln(writer, "PIMSMEnable=\t\t0");
		
		writer.newLine();
		FileReadWrite.writerln(writer, "# [PIMSMRPElection]: PIM-SM RP Election Method");
		FileReadWrite.writerln(writer, "# \t--> 0: Bootstrap");
		FileReadWrite.writerln(writer, "# \t--> 1: Static");
		FileReadWrite.writerln(writer, "# [PIMSMCBSRPriority]: PIM-SM Candidate BSR Priority");
		FileReadWrite.writerln(writer, "# \t--> 0~255");
		FileReadWrite.writerln(writer, "# [PIMSMCBSRHashMaskLength]: PIM-SM Candidate BSR Hash Mask Length");
		FileReadWrite.writerln(writer, "# \t--> 4~32");
		FileReadWrite.writerln(writer, "# [PIMSMCRPPriority]: PIM-SM Candidate RP Priority");
		FileReadWrite.writerln(writer, "# \t--> 0~256");
		FileReadWrite.writerln(writer, "# [PIMSMCRPGroupAddress]: PIM-SM Candidate RP Group Address");
		FileReadWrite.writerln(writer, "# \t--> IP Address");
		FileReadWrite.writerln(writer, "# [PIMSMCRPGroupMaskLength]: PIM-SM Candidate RP Group Address Mask Length");
		FileReadWrite.writerln(writer, "# \t--> 4~32");
		FileReadWrite.writerln(writer, "# [PIMSMRPAddress]: PIM-SM Static RP Address");
		FileReadWrite.writerln(writer, "# \t--> IP Address");
		FileReadWrite.writerln(writer, "# [PIMSMRPGroupAddress]: PIM-SM Static RP Group Address");
		FileReadWrite.writerln(writer, "# \t--> IP Address");
		FileReadWrite.writerln(writer, "# [PIMSMRPGroupMaskLength]: PIM-SM Static RP Group Address Mask Length");
		FileReadWrite.writerln(writer, "# \t--> 4~32");
		FileReadWrite.writerln(writer, "PIMSMRPElection=\t\t0");
		FileReadWrite.writerln(writer, "PIMSMCBSRPriority=\t\t64");
		FileReadWrite.writerln(writer, "PIMSMCBSRHashMaskLength=\t\t4");
		FileReadWrite.writerln(writer, "PIMSMCRPPriority=\t\t192");

		FileReadWrite.writerln(writer, "# [PIMSMSSMEnable]: Enable PIM-SM SSM");
		FileReadWrite.writerln(writer, "# \t--> 0: Disable");
		FileReadWrite.writerln(writer, "# \t--> 1: Enable");
		FileReadWrite.writerln(writer, "# [PIMSMSSMGroupAddress]: PIM-SM SSM Group Address");
		FileReadWrite.writerln(writer, "# [PIMSMSSMGroupMask]: PIM-SM SSM Group Mask");
		FileReadWrite.writerln(writer, "PIMSMSSMEnable=\t\t0");
		writer.newLine();

		return 1;
	}
	/*==============================================================*/


	private static int convert_dhcp_option_82(BufferedReader reader, BufferedWriter writer) throws IOException{
		
		if (check_func(reader, writer, "DHCP Option 82", 1) != CONVERT_FUNC_OK) {
			return -85;
		}

		/*==============================================================*/
		FileReadWrite.writerln(writer, "[DHCP Option 82]");

		/* copy the global option 82 settings, skipping two lines */
		FileReadWrite.read_write_equal(reader, writer, 4);

		FileReadWrite.read_write_equal(reader, writer, 1);

		FileReadWrite.read_write_pass(reader, writer, 1);

		FileReadWrite.read_write_equal(reader, writer, 1);

		FileReadWrite.read_write_pass(reader, writer, 1);

		FileReadWrite.read_write_equal(reader, writer, 1);

		

		/*=================convert Port setting===================*/
		/* string check */
		/* [string]\s[string]\s[string] */
		int port_title_num = 3;

		String port_title = null;
		// Port titles need three tokens with "[Port" second; each block is one entry with no
		// separator line. The blank line that ends the list is written back.
		while((port_title = FileReadWrite.read_line(reader)) != null) {
			if(port_title.length() == 0) {
				break;	
			}else {
				/* port title check */
				String[] port_titles = port_title.split("\\s+");
				if (port_titles.length != port_title_num) {
					System.out.println("port_title = " + port_title);					
					System.out.println("port_title.length = " + port_title.length());
					System.out.println("port_titles.length = " + port_titles.length);
					return -85;
				} else if (!port_titles[1].equals("[Port")) {
					System.out.println(port_titles[1].substring(0, 4));
					return -85;
				}

				/* writer port title */
				FileReadWrite.writerln(writer, port_title);

				/* writer port info */
				FileReadWrite.read_write_equal(reader, writer, 1);
			}
		}

		FileReadWrite.writerln(writer, port_title);
		/*===============================*/

		return 1;				


	}
	/*==============================================================*/

	private static int convert_loop_protection_enable_disable_read(BufferedReader reader, BufferedWriter writer) throws IOException{
		// Reads the flag into loop_protection_enable_buf, dropping three lines before it and two
		// after; nothing is written. convert_config calls it for every model.
		FileReadWrite.read_pass(reader, 3);

		String loop_protection_enable = FileReadWrite.read_line(reader);
		/* the enable flag is the single digit at column 23 */
		System.out.println("Loop Protect Enable = " + loop_protection_enable.substring(23, 24));
		// If the line starts with the 23-character text LOOP_PROTECTION_ENABLE=, index 23 is the
		// character right after '='. Any non-digit there makes parseInt throw.
		loop_protection_enable_buf = Integer.parseInt(loop_protection_enable.substring(23, 24));

		/* Pass two lines */
		FileReadWrite.read_pass(reader, 2);
		return 1;
	}
	/*==============================================================*/


	/**
	 *	Access Control List Convert 
	 * 	@param reader input config file.
	 * 	@param writer output config file.
	*/
	private static int convert_access_control_list(BufferedReader reader, BufferedWriter writer) throws IOException{
		
		// Writes each "name value" line as "name_<n>=\t\tvalue", numbering runs of the same name,
		// and rewrites some IP values. A blank line, which is written back, or end of input ends
		// the list.
		String acl_line = null;
		String acl_title_temp = "";
		int acl_index = 0;

		if (check_func(reader, writer, "Access Control List", 1) != CONVERT_FUNC_OK) {
			return -86;
		}
		/*==============================================================*/
		
		FileReadWrite.writerln(writer, "[Access Control List]");

		/*=================convert mechanism===================*/
		while((acl_line = FileReadWrite.read_line(reader)) != null) {
			if(acl_line.length() == 0) {
				break;	
			} else {
				/* number repeated acl names with a running index */
				String[] acl_lines = acl_line.split("\\s+");
				// For example, lines named ACL1, ACL1, ACL2 become ACL1_0, ACL1_1, ACL2_0. A name
				// that comes back after a different one starts again at 0.
				if (acl_title_temp.equals(acl_lines[0] + "_" + acl_index)) {
					acl_index++;
					acl_title_temp = acl_lines[0] + "_" + acl_index;
				} else {
					acl_title_temp = acl_lines[0] + "_" + 0;
					acl_index = 0;
				}

				/* IP values with a dash at index 2 get "any-" before their last part */
				String[] acl_value;
				String acl_value_temp = null;
				if (acl_lines[1].substring(0, 2).equals("IP")) {
					System.out.println(acl_line + ": " + acl_lines[1].lastIndexOf('-'));
					// For example, "IP-ABC_DEF_G" is longer than 9 characters with its last '-' at
					// index 2, so it becomes "IP-ABC_DEF_any-G". A value with a later '-' is kept
					// as is.
					if (acl_lines[1].length() > 9 && acl_lines[1].lastIndexOf('-') == 2) {
						acl_value = acl_lines[1].split("_");
						acl_value_temp = acl_value[0];
						for (int i = 1; i < acl_value.length; i++) {
							if (i == acl_value.length - 1) {
								acl_value_temp = acl_value_temp + "_" + "any-" + acl_value[i];
							} else {
								acl_value_temp = acl_value_temp + "_" + acl_value[i];
							}
						}
					} else {
						acl_value_temp = acl_lines[1];
					}
				} else {
					acl_value_temp = acl_lines[1];
				}
				FileReadWrite.writerln(writer, acl_title_temp + "=\t\t" + acl_value_temp);	
			}
		}

		FileReadWrite.writerln(writer, acl_line);
		/*=====================================================*/

		return 1;				
	}
	/*=========================================================*/

	/**
	 *	ACL Name Convert 
	 * 	@param reader input config file.
	 * 	@param writer output config file.
	*/
	private static int convert_acl_name(BufferedReader reader, BufferedWriter writer) throws IOException {

		// Each "name value" line becomes "name=\t\tvalue"; tokens after the second are dropped.
		// The blank line that ends the list is written back.
		String acl_line = null;

		if (check_func(reader, writer, "ACL Name", 1) != CONVERT_FUNC_OK) {
			return -87;
		}
		/*==============================================================*/
		
		FileReadWrite.writerln(writer, "[ACL Name]");

		/*=================convert mechanism===================*/
		while((acl_line = FileReadWrite.read_line(reader)) != null) {
			if(acl_line.length() == 0) {
				break;	
			} else {
				/* acl name line to key=value */
				String[] acl_lines = acl_line.split("\\s+");
				FileReadWrite.writerln(writer, acl_lines[0] + "=\t\t" + acl_lines[1]);	
			}
		}

		FileReadWrite.writerln(writer, acl_line);
		/*=====================================================*/

		return 1;				

	}
	/*=========================================================*/

	/**
	 *	ACL Port Attachment Convert 
	 * 	@param reader input config file.
	 * 	@param writer output config file.
	*/
	private static int convert_acl_port_attachment(BufferedReader reader, BufferedWriter writer) throws IOException{
		
		// Copies port blocks, then trunk blocks. A blank line or the end-of-file marker where a
		// title is expected ends the section with 1. After each port block, a blank line keeps the
		// port loop going, while a non-empty line moves to the trunk loop.
		String port_title = null;
		String trk_title = null;
		
		if (check_func(reader, writer, "ACL Port Attachment", 1) != CONVERT_FUNC_OK) {
			return -88;
		}

		/*==============================================================*/
		FileReadWrite.writerln(writer, "[ACL Port]");

		/* Pass 1 line */
		FileReadWrite.read_write_pass(reader, writer, 1);

		/*=================convert Port setting===================*/
		/* string check */
		/* [string]\s[string]\s[string] */
		int port_title_num = 3;
		/* Port title */
		while(true) {
			port_title = FileReadWrite.read_line(reader);
			if (port_title == null) {
				return 1;
			} else if (port_title.length() == 0) {
				FileReadWrite.writerln(writer, port_title);
				return 1;
			} else if (port_title.equals("# ----------End of File----------")) {
				/* config end. */
				end_of_file_flag = true;
				return 1;
			} else {
				/* port title check */
				String[] port_titles = port_title.split("\\s+");
				if (port_titles.length != port_title_num) {
					System.out.println("port_title = " + port_title);					
					System.out.println("port_title.length = " + port_title.length());
					System.out.println("port_titles.length = " + port_titles.length);
					return -88;
				} else if (port_titles[1].equals("[Port") || port_titles[1].startsWith("[Trk")) {
			
				}	else {
					System.out.println(port_titles[1]);
					return -88;
				}

				/* writer port title */
				FileReadWrite.writerln(writer, port_title);

				/* writer port info */
				FileReadWrite.read_write_equal(reader, writer, 2);

				/* a non-empty line ends the port block, an empty one is kept as a blank line */
				if ((trk_title = FileReadWrite.read_line(reader)) != null && trk_title.length() != 0) {
					break;
				}
				writer.newLine();
			}
		}
		/*=======================================================*/

		/*=================convert Trk setting===================*/
		/* string check */
		/* [Trk */
		while(trk_title != null && trk_title.length() > 6 && trk_title.substring(2, 6).equals("[Trk")) {
			
			FileReadWrite.writerln(writer, trk_title);
			/* writer Trk info */
			FileReadWrite.read_write_equal(reader, writer, 2);

			/* Go to next line */  
			trk_title = FileReadWrite.read_line(reader);
		}

		/* write last line of titles */
		FileReadWrite.writerln(writer, trk_title);
		/*=======================================================*/
		return 1;
	}


	/*==============================================================*/

	/**
	 *	Power Over Ethernet default section writer 
	 * 	@param reader input config file.
	 * 	@param writer output config file.
	*/
	private static int convert_power_over_ethernet_write(BufferedReader reader, BufferedWriter writer) throws IOException{
		
		// Writes a default PoE section from constants and reads nothing; convert_config uses it
		// for IDX_ICS_G7852 and IDX_ICS_G7752.
		FileReadWrite.writerln(writer, "###################################################");
		FileReadWrite.writerln(writer, "# Power Over Ethernet\t\t\t\t\t\t\t   #");
		FileReadWrite.writerln(writer, "###################################################");
		FileReadWrite.writerln(writer, "[Power Over Ethernet]");
		FileReadWrite.writerln(writer, "# [POE]: PoE Power Output ");
		FileReadWrite.writerln(writer, "# \t--> 0 : Disable");
		FileReadWrite.writerln(writer, "# \t--> 1 : Enable");
		FileReadWrite.writerln(writer, "POE_POWER_OUTPUT=\t\t1");
		writer.newLine();
		FileReadWrite.writerln(writer, "# [POE]: PoE System Input Voltage (VEE) ");
		FileReadWrite.writerln(writer, "# \t--> Range 44 to 57");
		FileReadWrite.writerln(writer, "POE_POWER_VEE=\t\t48");
		writer.newLine();
		FileReadWrite.writerln(writer, "# [POE]: PoE Power Budget ");
		FileReadWrite.writerln(writer, "# \t--> Range 30 to 1776");
		FileReadWrite.writerln(writer, "POE_POWER_BUDGET=\t\t1440");
		writer.newLine();
		FileReadWrite.writerln(writer, "# [POE]: PoE Power Threshold ");
		FileReadWrite.writerln(writer, "# \t--> Range 30 to 1776");
		FileReadWrite.writerln(writer, "POE_POWER_THRESHOLD=\t\t1440");
		writer.newLine();
		FileReadWrite.writerln(writer, "# [POE]: PoE Power Threshold Cutoff=");
		FileReadWrite.writerln(writer, "# \t--> 0 : Disable");
		FileReadWrite.writerln(writer, "# \t--> 1 : Enable");
		FileReadWrite.writerln(writer, "POE_POWER_THRESHOLD_CUTOFF=\t\t1");
		writer.newLine();
		writer.newLine();

		return 1;	
	}

	/*==============================================================*/



	private static int convert_power_over_ethernet(BufferedReader reader, BufferedWriter writer) throws IOException{
		
		// Copies the first entry, inserts a POE_POWER_BUDGET entry of 720, and copies two more
		// entries; used only for IDX_IKS_6728_8POE.
		if (check_func(reader, writer, "Power Over Ethernet", 1) != CONVERT_FUNC_OK) {
			return -89;
		}

		/*==============================================================*/
		FileReadWrite.writerln(writer, "[Power Over Ethernet]");

		FileReadWrite.read_write_pass(reader, writer, 3);
		FileReadWrite.read_write_equal(reader, writer, 1);

		/* insert a fixed power budget entry */
		writer.newLine();
		FileReadWrite.writerln(writer, "# [POE]: PoE Power Budget");
		FileReadWrite.writerln(writer, "# \t--> Range 30 to 1000");
		FileReadWrite.writerln(writer, "POE_POWER_BUDGET=\t\t720");
		FileReadWrite.read_write_pass(reader, writer, 3);
		FileReadWrite.read_write_equal(reader, writer, 1);
		FileReadWrite.read_write_pass(reader, writer, 4);
		FileReadWrite.read_write_equal(reader, writer, 1);
		
		return 1;
	}
	/*==============================================================*/
	
	private static int convert_poe_port_setting(BufferedReader reader, BufferedWriter writer) throws IOException{
		
		// Copies four per-port lists. Each of the first three ends at a header line whose prefix
		// is the next stop_string, and end of input in those lists fails with -90. The last list
		// ends at a blank line. Every port title needs three tokens with "[Port" second and one
		// entry after it.
		String port_title = null;
		String[] port_titles = null;
		
		if (check_func(reader, writer, "PoE Port Setting", 1) != CONVERT_FUNC_OK) {
			return -90;
		}

		/*==============================================================*/
		FileReadWrite.read_write_pass(reader, writer, 3);
		String stop_string = "# [POE]: Port Poe Output Mode";
		while (true) {
			port_title = FileReadWrite.read_line(reader);
			if (port_title == null) return -90;
			// The length test comes first, so substring never runs on a line shorter than the stop
			// text.
			if (((port_title.length() >= stop_string.length()) && port_title.substring(0, stop_string.length()).equals(stop_string))) {
				break;
			} else {
				System.out.println("port_title = " + port_title);					
				port_titles = port_title.split("\\s+");
				if (port_titles.length != 3) {
					System.out.println("port_title = " + port_title);					
					System.out.println("port_title.length = " + port_title.length());
					System.out.println("port_titles.length = " + port_titles.length);
					return -90;
				} else if (!port_titles[1].equals("[Port")) {
					System.out.println("port_title = " + port_title);					
					System.out.println("port_titles[1] = " + port_titles[1]);
					return -90;
				}
				/* writer port title */
				FileReadWrite.writerln(writer, port_title);

				/* writer port info, one line. */
				FileReadWrite.read_write_equal(reader, writer, 1);
			}
		}

		/* Write the stop line. */
		FileReadWrite.writerln(writer, port_title);

		FileReadWrite.read_write_pass(reader, writer, 3);
		stop_string = "# [POE]: Port Poe Power Allocation";
		while (true) {
			port_title = FileReadWrite.read_line(reader);
			if (port_title == null) return -90;
			if (((port_title.length() >= stop_string.length()) && port_title.substring(0, stop_string.length()).equals(stop_string))) {
				break;
			} else {
				System.out.println("port_title = " + port_title);					
				port_titles = port_title.split("\\s+");
				if (port_titles.length != 3) {
					System.out.println("port_title = " + port_title);					
					System.out.println("port_title.length = " + port_title.length());
					System.out.println("port_titles.length = " + port_titles.length);
					return -90;
				} else if (!port_titles[1].equals("[Port")) {
					System.out.println("port_title = " + port_title);					
					System.out.println("port_titles[1] = " + port_titles[1]);
					return -90;
				}
				/* writer port title */
				FileReadWrite.writerln(writer, port_title);

				/* writer port info, one line. */
				FileReadWrite.read_write_equal(reader, writer, 1);
			}
		}

		/* Write the stop line. */
		FileReadWrite.writerln(writer, port_title);

		FileReadWrite.read_write_pass(reader, writer, 2);
		stop_string = "# [POE]: Port Poe Legacy PD Dection";
		while (true) {
			port_title = FileReadWrite.read_line(reader);
			if (port_title == null) return -90;
			// Here the stop line is written inside the loop; in the two lists above it is written
			// after the loop.
			if (((port_title.length() >= stop_string.length()) && port_title.substring(0, stop_string.length()).equals(stop_string))) {
				FileReadWrite.writerln(writer, port_title);
				break;
			} else {
				System.out.println("port_title = " + port_title);					
				port_titles = port_title.split("\\s+");
				if (port_titles.length != 3) {
					System.out.println("port_title = " + port_title);					
					System.out.println("port_title.length = " + port_title.length());
					System.out.println("port_titles.length = " + port_titles.length);
					return -90;
				} else if (!port_titles[1].equals("[Port")) {
					System.out.println("port_title = " + port_title);					
					System.out.println("port_titles[1] = " + port_titles[1]);
					return -90;
				}
				/* writer port title */
				FileReadWrite.writerln(writer, port_title);

				/* writer port info, one line. */
				FileReadWrite.read_write_equal(reader, writer, 1);
			}
		}

		FileReadWrite.read_write_pass(reader, writer, 2);
		while((port_title = FileReadWrite.read_line(reader)) != null) {
			if(port_title.length() == 0) {
				break;	
			} else {
				System.out.println("port_title = " + port_title);					
				/* port title check */
				port_titles = port_title.split("\\s+");
				if (port_titles.length != 3) {
					System.out.println("port_title = " + port_title);					
					System.out.println("port_title.length = " + port_title.length());
					System.out.println("port_titles.length = " + port_titles.length);
					return -90;
				} else if (!port_titles[1].equals("[Port")) {
					System.out.println("port_title = " + port_title);					
					System.out.println("port_titles[1] = " + port_titles[1]);
					return -90;
				}
				/* writer port title */
				FileReadWrite.writerln(writer, port_title);

				/* writer port info, one line. */
				FileReadWrite.read_write_equal(reader, writer, 1);
			}
		}

		FileReadWrite.writerln(writer, port_title);
		return 1;				
	}
	/*==============================================================*/

    /**
     * Converts the PoE Device Failure Check section as five per-port lists in a fixed order. Each
     * of the first four lists ends at the header line of the next list, and the last list ends at
     * a blank line or at end of input. Returns 1 on success and -91 if the section check fails,
     * any port title is malformed or the input ends before one of the four header lines.
     */
    private static int convert_poe_device_failure_check(BufferedReader reader, BufferedWriter writer) throws IOException {
        if (check_func(reader, writer, "PoE Device Failure Check", 1)!=1) {
            return -91;
        } else {
            FileReadWrite.writerln(writer, "[PoE Device Failure Check]");
        }

        FileReadWrite.read_write_pass(reader, writer, 3);
        // Each block copies port entries until the header of the next block is reached
        String stop_string = "# [POE]: Port PD Failure Check IP address";
        String port_title;
        String[] port_titles;
        while (true) {
            port_title = FileReadWrite.read_line(reader);
            if (port_title == null) return -91;
            // A line ends this list only if it begins with the whole header text in stop_string.
            // The length test comes first so that substring never throws
            // StringIndexOutOfBoundsException on a shorter line. The matching header is written
            // out before the loop stops, so the next loop starts on the line after it.
            if ((port_title.length() < stop_string.length()) || (!(port_title.substring(0, stop_string.length())).equals(stop_string))) {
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

        // No line is copied between the previous header and this list, unlike the two lists that
        // follow.
        stop_string = "# [POE]: Port PD Failure Check No Response Timeout Cycles";
        while (true) {
            port_title = FileReadWrite.read_line(reader);
            if (port_title == null) return -91;
            if ((port_title.length() < stop_string.length()) || (!(port_title.substring(0, stop_string.length())).equals(stop_string))) {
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

        // One line is copied between the previous header and this list.
        stop_string = "# [POE]: Port PD Failure Check Period";
        FileReadWrite.read_write_pass(reader, writer, 1);
        while (true) {
            port_title = FileReadWrite.read_line(reader);
            if (port_title == null) return -91;
            if ((port_title.length() < stop_string.length()) || (!(port_title.substring(0, stop_string.length())).equals(stop_string))) {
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

        stop_string = "# [POE]: Port PD Failure Check No Response Action";
        FileReadWrite.read_write_pass(reader, writer, 1);
        while (true) {
            port_title = FileReadWrite.read_line(reader);
            if (port_title == null) return -91;
            if ((port_title.length() < stop_string.length()) || (!(port_title.substring(0, stop_string.length())).equals(stop_string))) {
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

        // The last list has three lines before it and ends at a blank line or end of input, either
        // of which is written back.
        FileReadWrite.read_write_pass(reader, writer, 3);
        while (true) {
            port_title = FileReadWrite.read_line(reader);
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
     * The title check compares the text after the first two characters with "[POE]: Port
     * TimeTabling". Each port block is its title, three lines, one entry, then seven day blocks of
     * one line and three entries, 33 lines in all. The blank line that ends the list is written
     * back.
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
     * Drops 44 lines, 3 + 4 + 3 + 4 + 4 + 5 followed by seven groups of 3, and writes nothing.
     * convert_config then drops two more.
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
     * Writes the management section with fixed enables and ports. WebTimeout and WebConfig come
     * from the values captured in convert_system_identification. It reads nothing from the input.
     */
    private static int convert_management_interface_write(BufferedWriter writer) throws IOException {
        FileReadWrite.writerln(writer, "###################################################");
        FileReadWrite.writerln(writer, "# Management Interface                            #");
        FileReadWrite.writerln(writer, "###################################################");
        FileReadWrite.writerln(writer, "[Management Interface]");
        FileReadWrite.writerln(writer, "# [HTTP PORT]: Port of http service");
        FileReadWrite.writerln(writer, "HttpEnable=\t1");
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
     * Writes every system event as "id,1,<value>,<last>". Values from system_events come from the
     * seed, email (+2) and relay (+8) steps. For example, cold start with no email bit and no
     * relay flag is 5, giving "1,1,5,2". All other entries are constants.
     */
    private static int convert_email_system_event_settings(BufferedReader reader, BufferedWriter writer) throws IOException {
        FileReadWrite.writerln(writer, "###################################################");
        FileReadWrite.writerln(writer, "# System Event Settings                           #");
        FileReadWrite.writerln(writer, "###################################################");
        FileReadWrite.writerln(writer, "[System Event]");

        FileReadWrite.writerln(writer, "# [Cold Start]");
        FileReadWrite.writerln(writer, "SYSTEM_EVENT_cold-start=\t\t1,1," + system_events[SYSTEM_EVENT_COLD_START] + ",2");
        writer.newLine();
        FileReadWrite.writerln(writer, "# [Warm Start]");
        FileReadWrite.writerln(writer, "SYSTEM_EVENT_warm-start=\t\t2,1," + system_events[SYSTEM_EVENT_WARM_START] + ",4");
        writer.newLine();
        FileReadWrite.writerln(writer, "# [Config. Changed]");
        FileReadWrite.writerln(writer, "SYSTEM_EVENT_config-changed=\t\t3,1," + system_events[SYSTEM_EVENT_CONFIG_CHANGE] + ",4");
        writer.newLine();
        FileReadWrite.writerln(writer, "# [PWR 1 Off->On]");
        FileReadWrite.writerln(writer, "SYSTEM_EVENT_pwr1-trans-on=\t\t56,1," + system_events[SYSTEM_EVENT_PWR_1_OFF_ON] + ",4");
        writer.newLine();
        FileReadWrite.writerln(writer, "# [PWR 2 Off->On]");
        FileReadWrite.writerln(writer, "SYSTEM_EVENT_pwr2-trans-on=\t\t57,1," + system_events[SYSTEM_EVENT_PWR_2_OFF_ON] + ",4");
        writer.newLine();
        FileReadWrite.writerln(writer, "# [PWR 1 On->Off]");
        FileReadWrite.writerln(writer, "SYSTEM_EVENT_pwr1-trans-off=\t\t58,1," + system_events[SYSTEM_EVENT_PWR_1_ON_OFF] + ",4");
        writer.newLine();
        FileReadWrite.writerln(writer, "# [PWR 2 On->Off]");
        FileReadWrite.writerln(writer, "SYSTEM_EVENT_pwr2-trans-off=\t\t59,1," + system_events[SYSTEM_EVENT_PWR_2_ON_OFF] + ",4");
        writer.newLine();
        FileReadWrite.writerln(writer, "# [PWR AC/DC Changed]");
        FileReadWrite.writerln(writer, "SYSTEM_EVENT_pwr-acdc-changed=\t\t50,1,1,4");
        writer.newLine();
        FileReadWrite.writerln(writer, "# [Auth. Fail]");
        FileReadWrite.writerln(writer, "SYSTEM_EVENT_auth-fail=\t\t6,1," + system_events[SYSTEM_EVENT_AUTH_FAIL] + ",4");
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
        FileReadWrite.writerln(writer, "SYSTEM_EVENT_topology-changed=\t\t7,1," + system_events[SYSTEM_EVENT_TOPOLOGY_CHANGE] + ",4");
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
        FileReadWrite.writerln(writer, "SYSTEM_EVENT_turbo-ring-break=\t\t61,1," + system_events[SYSTEM_EVENT_TURBO_RING_BREAK] + ",4");
        writer.newLine();
        FileReadWrite.writerln(writer, "# [DI 1 On]");
        // The DI events read slots 7 to 10.
        FileReadWrite.writerln(writer, "SYSTEM_EVENT_di1-trans-on=\t\t52,1," + system_events[SYSTEM_EVENT_DI_1_OFF_ON] + ",4");
        writer.newLine();
        FileReadWrite.writerln(writer, "# [DI 2 On]");
        FileReadWrite.writerln(writer, "SYSTEM_EVENT_di2-trans-on=\t\t53,1," + system_events[SYSTEM_EVENT_DI_2_OFF_ON] + ",4");
        writer.newLine();
        FileReadWrite.writerln(writer, "# [DI 1 Off]");
        FileReadWrite.writerln(writer, "SYSTEM_EVENT_di1-trans-off=\t\t54,1," + system_events[SYSTEM_EVENT_DI_1_ON_OFF] + ",4");
        writer.newLine();
        FileReadWrite.writerln(writer, "# [DI 2 Off]");
        FileReadWrite.writerln(writer, "SYSTEM_EVENT_di2-trans-off=\t\t55,1," + system_events[SYSTEM_EVENT_DI_2_ON_OFF] + ",4");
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

    /**
     * Writes one entry per id in active_port_id_contain_trunk. Entry i takes the Port Events data
     * at position i. For example, id "1", mask 6, action 13, threshold 0 and duration 1 give
     * "PORT_EVENT_1=\t\t1,0x10000006,0x0000000d,0,1,4".
     */
    private static int convert_port_event_settings(BufferedReader reader,BufferedWriter writer) throws IOException{
        NumberFormat num_format = NumberFormat.getInstance();
        num_format.setGroupingUsed(false);
        num_format.setMaximumIntegerDigits(10);
        num_format.setMinimumIntegerDigits(10);

        FileReadWrite.writerln(writer,"###################################################");
        FileReadWrite.writerln(writer,"# Port Event Settings                           #");
        FileReadWrite.writerln(writer,"###################################################");
        FileReadWrite.writerln(writer,"[Port Event]");

        for(int i = 0; i < active_port_num_contain_trunk; i++){
            FileReadWrite.writerln(writer,"# [Port " + active_port_id_contain_trunk[i] + " Event Settings]");
            // event mask is written with 0x10000000 added, action as a padded hex value
            FileReadWrite.writerln(writer,"PORT_EVENT_" + active_port_id_contain_trunk[i] + "=\t\t1," + "0x" + Integer.toHexString(268435456 + port_events[i]) + 
                    "," + String.format("%1$0#10x",port_events_action[i]) + "," + port_event_rx_threshold[i] + "," + port_event_traffic_duration[i] + ",4");
            writer.newLine();

        }

        return 1;
    }

    /**
     * Converts one configuration file into the output file, section by section. Returns 1 on
     * success, a negative code naming the section that failed, or CONVERT_FUNC_NOT_OK when the
     * files cannot be read or written. The row argument is only printed.
     */
    public static int convert_config(int row, File convert_in_file, File convert_out_file){
        System.out.println("convert_config(" + row + ", " + convert_in_file.getAbsolutePath() + ", " + convert_out_file.getAbsolutePath() + ")");
        System.out.println("convert_model = \""+convert_model+"\"");
        try{
            // Both files are opened before anything is read. Every return path below closes them
            // by hand.
            BufferedReader reader = new BufferedReader(new FileReader(convert_in_file));
            BufferedWriter writer = new BufferedWriter(new FileWriter(convert_out_file));
            System.out.println("output file: \"" + convert_out_file.getAbsolutePath() + "\"");

            String model_line;
            String converted_model_name;
            String[] model_names,model;

            // Only these two fields are reset here. check_model reallocates the per-port arrays
            // and the two initializers reseed them, while other static fields keep their values
            // until a converter overwrites them.
            line_num=0;
            end_of_file_flag = false;
            // Two lines are copied before the model line, which must hold a key and a model name
            // separated by whitespace.
            FileReadWrite.read_write_pass(reader,writer,2);
            model_line = FileReadWrite.read_line(reader);
            model_names = model_line.split("\\s+");
            model = model_names[1].split("-");

            // An unknown model returns -1 at once, leaving an output file that holds only the two
            // copied lines.
            if(check_model(model_names[1]) != null){
                converted_model_name = null;
            }
            else{
                reader.close();
                writer.close();
                return -1;
            }
            // Seeding must follow check_model, because port_event_initialize uses the new arrays
            // and port_num.
            system_event_initialize();
            port_event_initialize();
            // the converted model name gets an "A" after its second segment
            if(model.length >= 2)
                converted_model_name = model_names[0] + "=\t\t" + model[0] + "-" + model[1] + "A";
            // For example, the model "AB-C123-X" becomes "AB-C123A-X": the first two segments are
            // joined with "A" added, and each later segment is appended with its '-'.
            for(int i = 2;i < model.length; i++){
                converted_model_name += "-"+model[i];
            }
            FileReadWrite.writerln(writer,converted_model_name);
            writer.newLine();

            int error_num;

            // Leaf converters are tested against their own code, and any other result lets the run
            // go on. Parent converters are tested with != 1, and their code is returned as
            // received.
            if((error_num=convert_system_identification(reader,writer)) == -3){
                reader.close();
                writer.close();
                return -3;
            }
            if((error_num=convert_login_mode(reader,writer)) == -4){
                reader.close();
                writer.close();
                return -4;
            }
            if((error_num=convert_garp_timer(reader,writer)) == -5){
                reader.close();
                writer.close();
                return -5;
            }
            if((error_num=convert_password_setting(reader,writer,convert_in_file.getAbsoluteFile().toString())) == -6){
                reader.close();
                writer.close();
                return -6;
            }
            if((error_num=convert_accessible_ip(reader,writer)) == -7){
                reader.close();
                writer.close();
                return -7;
            }
            if((error_num=convert_port(reader,writer)) == -8){
                reader.close();
                writer.close();
                return -8;
            }
            if((error_num=convert_network(reader,writer)) == -9){
                reader.close();
                writer.close();
                return -9;
            }
            if((error_num=convert_dhcp_retry_period(reader,writer)) == -11){
                reader.close();
                writer.close();
                return -11;
            }
            if((error_num=convert_port_trunking(reader,writer)) == -10){
                reader.close();
                writer.close();
                return -10;
            }
            if((error_num=convert_snmp(reader,writer)) == -12){
                reader.close();
                writer.close();
                return -12;
            }
            if((error_num=convert_lldp(reader,writer)) == -13){
                reader.close();
                writer.close();
                return -13;
            }

            // This parent can return -14, -15 or -16, so its result is passed on as is.
            if((error_num=convert_system_file_update(reader,writer)) != 1){
                reader.close();
                writer.close();
                return error_num;
            }
            if((error_num=convert_time(reader,writer)) == -17){
                reader.close();
                writer.close();
                return -17;
            }
            if((error_num=convert_daylight_saving(reader,writer)) == -18){
                reader.close();
                writer.close();
                return -18;
            }
            if((error_num=convert_ptp(reader,writer)) == -19){
                reader.close();
                writer.close();
                return -19;
            }
            if((error_num=convert_ptp_port_setting(reader,writer)) == -20){
                reader.close();
                writer.close();
                return -20;
            }
            if((error_num=convert_security(reader,writer)) != 1){
                reader.close();
                writer.close();
                return error_num;
            }
            if((error_num=convert_static_port_lock(reader,writer)) == -24){
                reader.close();
                writer.close();
                return -24;
            }
            if((error_num=convert_802_1x(reader,writer)) != 1){
                reader.close();
                writer.close();
                return error_num;
            }
            if((error_num=convert_communication_redundancy(reader,writer)) != 1){
                reader.close();
                writer.close();
                return error_num;
            }
            if((error_num=convert_traffic_prioritization(reader,writer)) != 1){
                reader.close();
                writer.close();
                return error_num;
            }
            if((error_num=convert_vlan(reader,writer)) != 1){
                reader.close();
                writer.close();
                return error_num;
            }
            if((error_num=convert_multicast_filtering(reader,writer)) != 1){
                reader.close();
                writer.close();
                return error_num;
            }
            if((error_num=convert_bandwidth_management(reader,writer)) != 1){
                reader.close();
                writer.close();
                return error_num;
            }
            if((error_num=convert_rate_limiting(reader,writer)) != 1){
                reader.close();
                writer.close();
                return error_num;
            }
            if((error_num=convert_setup_filter_unknown_unicast(reader,writer)) == -58){
                reader.close();
                writer.close();
                return -58;
            }
            if((error_num=convert_auto_warning_setting(reader,writer)) != 1){
                reader.close();
                writer.close();
                return error_num;
            }
            // From here on, the code returned is fixed for each call rather than taken from
            // error_num.
            if((error_num=convert_setup_line_swap_fast_recovery(reader,writer)) != 1){
                reader.close();
                writer.close();
                return -66;
            }
            if((error_num=convert_industrial_protocol(reader,writer)) != 1){
                reader.close();
                writer.close();
                return -67;
            }
            if((error_num=convert_setup_ethernet_ip(reader,writer)) != 1){
                reader.close();
                writer.close();
                return -68;
            }
            // The PROFINET IO default is written only for these three indexes, right after
            // EtherNet/IP and before MODBUS.
            if((convert_model == IDX_ICS_G7828) || (convert_model == IDX_ICS_G7528) || (convert_model == IDX_IKS_6700)){
                if((error_num=convert_profinetio_write(reader,writer)) != 1){
                    reader.close();
                    writer.close();
                    return -69;
                }
            }
            if((error_num=convert_setup_modbus(reader,writer)) != 1){
                reader.close();
                writer.close();
                return -70;
            }
            if((error_num=convert_setup_set_device_ip(reader,writer)) != 1){
                reader.close();  
                writer.close();
                return -71;
            }
            if((error_num=convert_setup_mirror_port(reader,writer)) != 1){
                reader.close();
                writer.close();
                return -72;
            }   
            // The routing sections, from interface setting through PIM-SM, exist only on
            // IDX_ICS_G7828 and IDX_ICS_G7852 and must run in this order.
            if((convert_model == IDX_ICS_G7828) || (convert_model == IDX_ICS_G7852)){
                if((error_num=convert_interface_setting(reader,writer)) != 1){ 
                    reader.close();
                    writer.close();
                    return -73;
                }
                if((error_num=convert_rip_setting(reader,writer)) != 1){ 
                    reader.close();
                    writer.close();
                    return -74;
                }
                if((error_num=convert_static_route_setting(reader,writer)) != 1){ 
                    reader.close();
                    writer.close();
                    return -75;
                }
                if((error_num=convert_vrrp_setting(reader,writer)) != 1){ 
                    reader.close();
                    writer.close();
                    return -76;
                }
            if((error_num=convert_ospf_global_setting(reader,writer)) != 1){ 
                reader.close();
                writer.close();
                return -77;
            }
            if((error_num=convert_ospf_area_setting(reader,writer)) != 1){ 
                reader.close();
                writer.close();
                return -78;
            }
            if((error_num=convert_ospf_interface_setting(reader,writer)) != 1){ 
                reader.close();
                writer.close();
                return -79;
            }
            if((error_num=convert_ospf_virtual_setting(reader,writer)) != 1){ 
                reader.close();
                writer.close();
                return -80;
            }
            if((error_num=convert_ospf_aggregation_setting(reader,writer)) != 1){ 
                reader.close();
                writer.close();
                return -81;
            }
            if((error_num=convert_dvmrp_setting(reader,writer)) != 1){ 
                reader.close();
                writer.close();
                return -82;
            }
            if((error_num=convert_pim_dm_setting(reader,writer)) != 1){ 
                reader.close();
                writer.close();
                return -83;
            }
            if((error_num=convert_pim_sm_setting(reader,writer)) != 1){ 
                reader.close();
                writer.close();
                return -84;
            }
            }
            // DHCP option 82 is converted for every model.
            if((error_num=convert_dhcp_option_82(reader,writer)) != 1){ 
                reader.close();
                writer.close();
                return -85;
            }
            // Two ICS indexes get the default PoE section, IDX_IKS_6728_8POE converts its PoE
            // sections, and the remaining models have none.
            if((convert_model == IDX_ICS_G7852) || (convert_model == IDX_ICS_G7752)){
                if((error_num=convert_power_over_ethernet_write(reader,writer)) != 1){
                    reader.close();
                    writer.close();
                    return -89;
                }
            }
            else if(convert_model == IDX_IKS_6728_8POE){
                if((error_num=convert_power_over_ethernet(reader,writer)) != 1){
                    reader.close();
                    writer.close();
                    return -89;
                }
                if((error_num=convert_poe_port_setting(reader,writer)) != 1){
                    reader.close();
                    writer.close();
                    return -90;
                }
                if((error_num=convert_poe_device_failure_check(reader,writer)) != 1){
                    reader.close();
                    writer.close();
                    return -91;
                }
                if((error_num=convert_poe_port_time_tabling(reader,writer)) != 1){
                    reader.close();
                    writer.close();
                    return -92;
                }
                if((error_num=convert_poe_warning_setting_pass(reader,writer)) != 1){
                    reader.close();
                    writer.close();
                    return -93;
                }
                else{
                    // Two more lines after the PoE warning block are dropped.
                    FileReadWrite.read_pass(reader,2);
                }
            }
            // The loop protection flag is read for every model, after the PoE sections and before
            // the ACL sections.
            if((error_num=convert_loop_protection_enable_disable_read(reader,writer)) != 1){
                reader.close();
                writer.close();
                return -54;
            }
            // The ACL sections exist only on the two routing models, and the last one may consume
            // the end-of-file marker.
            if((convert_model == IDX_ICS_G7828) || (convert_model == IDX_ICS_G7852)){
                if(( error_num=convert_access_control_list(reader,writer)) != 1){ 
                    reader.close();
                    writer.close();
                    return -86;
                }
                if(( error_num=convert_acl_name(reader,writer)) != 1){ 
                    reader.close();
                    writer.close();
                    return -87;
                }
                if(( error_num=convert_acl_port_attachment(reader,writer)) != 1){ 
                    reader.close();
                    writer.close();
                    return -88;
                }  
            }
            // The three generated sections are written last, from fields gathered earlier, and do
            // not advance the reader.
            if(( error_num=convert_management_interface_write(writer)) != 1){ 
                reader.close();
                writer.close();
                return -94;
            }     
            if((error_num=convert_email_system_event_settings(reader,writer)) != 1){
                reader.close();
                writer.close();
                return -95;
            }
            if(( error_num=convert_port_event_settings(reader,writer)) != 1){ 
                reader.close();
                writer.close();
                return -96;
            }

            String end_of_file;
            // Unless the ACL converter already saw the marker, the remaining input lines are
            // copied up to it. If it never appears, the run returns -1 with the output partly
            // written.
            if(!end_of_file_flag){
                while((end_of_file = FileReadWrite.read_line(reader)) != null){
                    if(end_of_file.equals("# ----------End of File----------")){
                        end_of_file_flag = true;
                        break;
                    }
                    else{
                        FileReadWrite.writerln(writer,end_of_file);
                    }
                }
            }
            // The marker line is followed by a new "[End of File]" key line.
            if(end_of_file_flag){
                FileReadWrite.writerln(writer,"# ----------End of File----------");
                FileReadWrite.writerln(writer,"[End of File]");
            }
            else{
                reader.close();
                writer.close();
                return -1;
            }

            // Closing first puts the full output on disk before reset_loop_protection_enable reads
            // it back.
            reader.close();
            writer.close();

            // A flag of 1 rewrites the written 0, and 0 leaves the file as is. Any other value
            // returns -55 after the output has been fully written.
            if(loop_protection_enable_buf == 0 || loop_protection_enable_buf == 1){
                if(loop_protection_enable_buf==1){
                    System.out.println("Loop Protection is enable!!");
                    if(reset_loop_protection_enable(convert_out_file) != 1)
                        return -55;
                }
            }
            else
                return -55;   

        }catch (FileNotFoundException ex) {
            // An I/O error is logged and the file fails, with no section named.
            Logger.getLogger(ConverterForm.class.getName()).log(Level.SEVERE, null, ex);
            return CONVERT_FUNC_NOT_OK;
        } catch (IOException ex) {
            Logger.getLogger(ConverterForm.class.getName()).log(Level.SEVERE, null, ex);
            return CONVERT_FUNC_NOT_OK;
        }
        // Reached only after every section, the end marker and the loop protection step have
        // succeeded.
        System.out.println("line_num = "+line_num);
        return 1;
    }

}
