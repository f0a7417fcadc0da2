package config.convert.tool;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

/**
 * All conversion state lives in static fields, so only one conversion can run at a time, and state
 * carries over between calls.
 */
public class ConfigConvertFunc {
	/**
	 * Both rule lines are treated as padding when searching for the next section header.
	 */
	public static final String FUNC_HEADER1 = "###################################################";
	public static final String FUNC_HEADER2 = "####################################################";

	public static final int CONVERT_FUNC_OK = 1;
	public static final int CONVERT_FUNC_NOT_OK = 0;

	/**
	 * Error codes are negative so they never collide with CONVERT_FUNC_OK (1) or
	 * CONVERT_FUNC_NOT_OK (0).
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
	 * Model indexes start at 1, so convert_model reads 0 until check_model has matched a name.
	 */
	private static final int IDX_ICS_G7528 = 1;
	private static final int IDX_ICS_G7828 = 2;
	private static final int IDX_ICS_G7752 = 3;
	private static final int IDX_ICS_G7852 = 4;
	private static final int IDX_IKS_6700 = 5;
	private static final int IDX_IKS_6728_8POE = 6;

	private static final String ICSG7528 = "ICS-G7528 > ICS-G7528A";
	private static final String ICSG7828 = "ICS-G7828 > ICS-G7828A";
	private static final String ICSG7752 = "ICS-G7752 > ICS-G7752A";
	private static final String ICSG7852 = "ICS-G7852 > ICS-G7852A";
	private static final String IKS6726 = "IKS-6726 > IKS-6726A";
	private static final String IKS6728 = "IKS-6728 > IKS-6728A";
	private static final String IKS6728_8POE = "IKS-6728-8PoE > IKS-6728A-8PoE";

	private static final int encrypt_block_size_passward = 16;
	private static final int encrypt_block_size_snmp = 40;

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

	private static boolean end_of_file_flag = false;
	private static String[] active_port_id;
	private static String[] active_port_id_contain_trunk;
	private static int active_port_num = 0;
	private static int active_port_num_contain_trunk = 0;

	private static int port_num;
	private static int convert_model;

	private static int egress_rate_limiting_count;
	private static String[] egress_rate_limiting_index_buf;
	private static String[] egress_rate_limiting_value_buf;
	private static int loop_protection_enable_buf = -1;
	private static String web_config_buf;
	private static String web_timeout_buf;
	private static String bsp_enable_buf;
	private static String include_multicast_buf;
	private static String include_dlf_buf;

	/**
	 * Sized as the last event index plus one, giving 16 entries numbered 0 to 15.
	 */
	private static int[] system_events = new int[SYSTEM_EVENT_TURBO_RING_BREAK + 1];
	private static int[] port_events;
	private static int[] port_event_rx_threshold;
	private static int[] port_event_traffic_duration;
	private static int[] port_events_action;

	public static boolean crypto_lib_load = true;
	public static int line_num;
	private static Cryptography crypto = new Cryptography();

	// A prefix that is not followed by the end or by '-' falls through to the next candidate
	public static String check_model(String input_model) {
		// The result stays null when no prefix matches. In that case convert_model, port_num and
		// the per-port arrays keep whatever the previous call left in them.
		String model_name = null;

		if (input_model.length() >= 9 && input_model.substring(0, 9).equals("ICS-G7526")
				&& ((input_model.length() == 9) || (input_model.substring(9, 10).equals("-")))) {
			// Several input names share one convert_model index and port count; here the ICS-G7526
			// input uses the ICS-G7528 index.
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
			model_name = "ICS-G6524 > ICS-G6524A";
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
		} else if (input_model.length() >= 13 && input_model.substring(0, 13).equals("IKS-6728-8POE")
				&& ((input_model.length() == 13) || (input_model.substring(13, 14).equals("-")))) {
			convert_model = IDX_IKS_6728_8POE;
			port_num = 28;
			model_name = IKS6728_8POE;

		} else if (input_model.length() >= 8 && input_model.substring(0, 8).equals("IKS-6728")
				&& ((input_model.length() == 8) || (input_model.substring(8, 9).equals("-")))) {
			// This test must stay after the "IKS-6728-8POE" one, because that name also starts
			// with "IKS-6728" followed by '-' and would be caught here. The match is
			// case-sensitive, so "IKS-6728-8PoE" skips the branch above and lands here as plain
			// IKS-6728.
			convert_model = IDX_IKS_6700;
			port_num = 28;
			model_name = IKS6728;
		}

		// Arrays are sized port_num + 1, so both 1-based and 0-based port indexes up to port_num
		// fit. They are replaced only when a model matched.
		if (model_name != null) {
			active_port_id = new String[port_num + 1];
			active_port_id_contain_trunk = new String[port_num + 1];
			port_events = new int[port_num + 1];
			port_event_rx_threshold = new int[port_num + 1];
			port_event_traffic_duration = new int[port_num + 1];
			port_events_action = new int[port_num + 1];
		}
		return model_name;
	}

	private static void system_event_initialize() {
		for (int i = SYSTEM_EVENT_COLD_START; i <= SYSTEM_EVENT_TOPOLOGY_CHANGE; i++)
			system_events[i] = 5;
		system_events[SYSTEM_EVENT_DI_1_ON_OFF] = 4;
		system_events[SYSTEM_EVENT_DI_1_OFF_ON] = 4;
		// These copies read entries 3 and 4, so they must come after the loop above has set them.
		system_events[SYSTEM_EVENT_PWR_1_OFF_ON] = system_events[SYSTEM_EVENT_PWR_OFF_ON];
		system_events[SYSTEM_EVENT_PWR_2_OFF_ON] = system_events[SYSTEM_EVENT_PWR_OFF_ON];
		system_events[SYSTEM_EVENT_PWR_1_ON_OFF] = system_events[SYSTEM_EVENT_PWR_ON_OFF];
		system_events[SYSTEM_EVENT_PWR_2_ON_OFF] = system_events[SYSTEM_EVENT_PWR_ON_OFF];
		system_events[SYSTEM_EVENT_DI_2_ON_OFF] = 4;
		system_events[SYSTEM_EVENT_DI_2_OFF_ON] = 4;

		system_events[SYSTEM_EVENT_TURBO_RING_BREAK] = 0;
	}

	private static void port_event_initialize() {
		// The loop stops before index port_num, so that last slot keeps the Java default of 0. The
		// arrays exist only after check_model has returned a model name; before that, this throws
		// NullPointerException.
		for (int i = 0; i < port_num; i++) {
			port_events[i] = 0;
			port_event_rx_threshold[i] = 0;
			port_event_traffic_duration[i] = 1;
			port_events_action[i] = 5;
			System.out.println("port_events_action[" + i + "] = " + port_events_action[i]);
		}
	}

	private static String check_switch_name(String switch_name) {
		char[] switch_name_list;
		switch_name_list = switch_name.toCharArray();

		String switch_name_checked = "";
		// Only ASCII digits, letters and '-' are kept, and everything else is dropped. For
		// example, "Switch_01 A" becomes "Switch01A", and an empty input gives an empty result.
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

	private static int check_func(BufferedReader reader, BufferedWriter writer, String func_mode, int line)
		throws IOException {
		System.out.println("check_func(reader, writer, " + func_mode + ")");
		String read_line;
		read_line = FileReadWrite.read_line(reader);
		// Blank lines and both header rule lines are copied to the output unchanged, so the layout
		// between sections is kept.
		while ((read_line.length() == 0) || (read_line.equals(FUNC_HEADER1)) || (read_line.equals(FUNC_HEADER2))) {
			FileReadWrite.writerln(writer, read_line);
			read_line = FileReadWrite.read_line(reader);
		}

		final int temp = func_mode.length() + 2;

		System.out.println("read_line = \"" + read_line + "\"");
		System.out.println("read_line.substring(2, " + temp + ") = \"" +
							read_line.substring(2, func_mode.length() + 2) + "\"");
		// A header line is expected to be "# " followed by the section name, so the name is
		// compared from index 2. A line shorter than the name plus two throws
		// StringIndexOutOfBoundsException. On a mismatch, the line read here is consumed and not
		// written to the output.
		if (read_line.substring(2, func_mode.length() + 2).equals(func_mode)) {
			FileReadWrite.writerln(writer, read_line);
			// On a match, the header has already been written and the following section is handed
			// to read_write_pass with the line value passed in.
			FileReadWrite.read_write_pass(reader, writer, line);
			return CONVERT_FUNC_OK;
		} else {
			return CONVERT_FUNC_NOT_OK;
		}
	}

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
			// The header is rebuilt as "# ", the new name left-justified to 47 characters, then "
			// #". A name longer than 47 characters is not cut, so that line comes out wider than
			// the others.
			FileReadWrite.writerln(writer, "# " + String.format("%-47s", func_mode_change) + " #");
			FileReadWrite.read_write_pass(reader, writer, line);
			return CONVERT_FUNC_OK;
		} else {
			return CONVERT_FUNC_NOT_OK;
		}
	}

	private static int email_system_event_setting(int system_event) {
		System.out.println("email_system_event_setting(" + system_event + ")");
		for (int i = SYSTEM_EVENT_COLD_START; i <= SYSTEM_EVENT_TOPOLOGY_CHANGE; i++) {
			// Mask bits 0 to 6 map one-to-one onto events COLD_START to TOPOLOGY_CHANGE. For
			// example, 0x205 sets bits 0, 2 and 9, raising COLD_START and CONFIG_CHANGE from 5 to
			// 7 and DI_1_ON_OFF from 4 to 6. The values are added, so calling this twice adds 4,
			// and it relies on system_event_initialize having run first.
			if ((system_event & (1 << i)) != 0x0)
				system_events[i] = system_events[i] + 2;
		}

		// bits 9 and 10 carry the DI 1 events
		if ((system_event & 0x200) != 0x0)
			system_events[SYSTEM_EVENT_DI_1_ON_OFF] = system_events[SYSTEM_EVENT_DI_1_ON_OFF] + 2;
		if ((system_event & 0x400) != 0x0)
			system_events[SYSTEM_EVENT_DI_1_OFF_ON] = system_events[SYSTEM_EVENT_DI_1_OFF_ON] + 2;
		// The per-supply power entries are copied again after the mask is applied, so that they
		// pick up any change to PWR_ON_OFF and PWR_OFF_ON.
		system_events[SYSTEM_EVENT_PWR_1_OFF_ON] = system_events[SYSTEM_EVENT_PWR_OFF_ON];
		system_events[SYSTEM_EVENT_PWR_2_OFF_ON] = system_events[SYSTEM_EVENT_PWR_OFF_ON];
		system_events[SYSTEM_EVENT_PWR_1_ON_OFF] = system_events[SYSTEM_EVENT_PWR_ON_OFF];
		system_events[SYSTEM_EVENT_PWR_2_ON_OFF] = system_events[SYSTEM_EVENT_PWR_ON_OFF];
		return CONVERT_FUNC_OK;
	}


	private static int reset_loop_protection_enable(File file) throws IOException {
		String read_line;

		StringBuilder buf = new StringBuilder();
		BufferedWriter writer;
		BufferedReader reader = new BufferedReader(new FileReader(file));
		read_line = FileReadWrite.read_line(reader);

		while (read_line != null) {
			// Only this exact text, with a single tab after '=', is switched to 1; any other
			// spacing or value passes through unchanged.
			if (read_line.equals("LOOP_PROTECTION_ENABLE=\t0")) {
				read_line = "LOOP_PROTECTION_ENABLE=\t1";
			}
			buf.append(read_line).append("\r\n");
			read_line = FileReadWrite.read_line(reader);
		}

		reader.close();
		// The file is fully buffered and its reader closed before FileWriter opens it, because
		// opening the writer truncates the file. Every line is written back ending in "\r\n",
		// whatever line ending the input used.
		writer = new BufferedWriter(new FileWriter(file));
		writer.write(buf.toString());
		writer.close();

		return CONVERT_FUNC_OK;
	}

}
