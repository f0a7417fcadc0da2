package config.convert.tool;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;

// Routines that convert configuration sections (OSPF aggregation, DVMRP, PIM-DM, PIM-SM,
// DHCP option 82, loop protection, ACLs, ACL ports and Power over Ethernet) from one
// text format to another.
public class ConfigConvertFunc {

	/**
	 * Set only by convert_acl_port_attachment, when the end-of-file marker line appears where a
	 * port title is expected. It is static, so it stays true for every later call.
	 */
	private static boolean end_of_file_flag = false;
	/**
	 * -1 means not read yet. Only convert_loop_protection_enable_disable_read assigns it, from a
	 * single digit of the input.
	 */
	private static int loop_protection_enable_buf = -1;


	/**
	 *	OSPF Aggregation Setting Convert 
	 * 	@param reader input config file.
	 * 	@param writer output config file.
	*/
	private static int convert_ospf_aggregation_setting(BufferedReader reader, BufferedWriter writer) throws IOException{
		
		int should_title_num = 1;
		String aggregation_title = null;

		// Every converter compares check_func against should_title_num. On a mismatch it returns
		// its own code: -81 OSPF, -82 DVMRP, -83 PIM-DM, -85 DHCP, -86 ACL, -87 ACL Name, -88 ACL
		// Port, -89 PoE, -90 PoE Port.
		if (check_func(reader, writer, "OSPF Aggregation Setting", 1) != should_title_num) {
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
				// A block title must be exactly three tokens, with "[OSPFVIRTUAL" as the second.
				// Each block is then two copied value lines and one passed line.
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

		// This echoes the line that ended the loop: the blank separator, or null when input ran
		// out.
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
		
		int should_title_num = 1;
		
		if (check_func(reader, writer, "DVMRP Setting", 1) != should_title_num) {
			return -82;
		}

		/*==============================================================*/
		FileReadWrite.writerln(writer, "[DVMRP]");

		/* Pass 7 line */
		FileReadWrite.read_write_pass(reader, writer, 7);

		/* write DVMRP setting to output file */
		FileReadWrite.read_write_equal(reader, writer, 1);
		while (FileReadWrite.if_write_equal(reader, writer, "DVMRPIfaceEnable") == 1);
		// The empty-body loop above keeps copying entries while if_write_equal returns 1 for
		// "DVMRPIfaceEnable". Any other result stops it, and the section still returns 1.
		return 1;		

	}
	/*==============================================================*/

	/**
	 *	PIM-DM Setting Convert 
	 * 	@param reader input config file.
	 * 	@param writer output config file.
	*/
	private static int convert_pim_dm_setting(BufferedReader reader, BufferedWriter writer) throws IOException{
		
		int should_title_num = 1;
		
		if (check_func(reader, writer, "PIM-DM Setting", 1) != should_title_num) {
			return -83;
		}

		/*==============================================================*/
		FileReadWrite.writerln(writer, "[PIM-DM]");

		/* Pass 7 line */
		FileReadWrite.read_write_pass(reader, writer, 7);

		/* write PIM-DM setting to output file */
		FileReadWrite.read_write_equal(reader, writer, 1);
		while (FileReadWrite.if_write_equal(reader, writer, "PIMDMIfaceEnable") == 1);
		// The loop above runs the same way as in DVMRP, keyed on "PIMDMIfaceEnable".
		return 1;		

	}
	/*==============================================================*/

	/**
	 *	PIM-SM Setting Convert 
	 * 	@param reader input config file.
	 * 	@param writer output config file.
	*/	
	private static int convert_pim_sm_setting(BufferedReader reader, BufferedWriter writer) throws IOException{

		// Reader is never used. The PIM-SM section is written from fixed defaults, with PIM-SM and
		// SSM both disabled.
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
		
		int should_title_num = 1;
		
		if (check_func(reader, writer, "DHCP Option 82", 1) != should_title_num) {
			return -85;
		}

		/*==============================================================*/
		FileReadWrite.writerln(writer, "[DHCP Option 82]");

		/* copy the global option 82 settings, skipping two lines */
		FileReadWrite.read_write_equal(reader, writer, 4);

		// After the first four copied lines, the rest alternate: one copied, one passed, ending on
		// a copied line.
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
		while((port_title = FileReadWrite.read_line(reader)) != null) {
			if(port_title.length() == 0) {
				break;	
			}else {
				/* port title check */
				String[] port_titles = port_title.split("\\s+");
				// Each port entry is a three-token title with "[Port" as the second token,
				// followed by exactly one copied value line.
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

		// This echoes the line that ended the loop: the blank separator, or null when input ran
		// out.
		FileReadWrite.writerln(writer, port_title);
		/*===============================*/

		return 1;				


	}
	/*==============================================================*/

	private static int convert_loop_protection_enable_disable_read(BufferedReader reader, BufferedWriter writer) throws IOException{
		// Nothing is written here, because the pass helper is not given the writer. The enable
		// value is kept only in the static field.
		FileReadWrite.read_pass(reader, 3);

		String loop_protection_enable = FileReadWrite.read_line(reader);
		/* the enable flag is the single digit at column 23 */
		System.out.println("Loop Protect Enable = " + loop_protection_enable.substring(23, 24));
		// The value is taken from the single character at index 23. Any non-digit at that position
		// makes parseInt throw NumberFormatException.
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
		
		int should_title_num = 1;
		String acl_line = null;
		String acl_title_temp = "";
		int acl_index = 0;
		// This is the character code of '-'. It is passed to lastIndexOf(int), which searches for
		// a character, not a number.
		int dash = 45;

		if (check_func(reader, writer, "Access Control List", 1) != should_title_num) {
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
				// A name gets a running suffix only when it repeats on consecutive lines. For
				// example, names A, A, B, A become A_0, A_1, B_0, A_0. The check rebuilds the
				// previous title from this line's name and the current index, so any other name
				// resets the index to 0.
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
				// Each ACL line needs at least two whitespace-separated tokens, and the second one
				// needs at least two characters. The "IP" test is case-sensitive.
				if (acl_lines[1].substring(0, 2).equals("IP")) {
					System.out.println(acl_line + ": " + acl_lines[1].lastIndexOf(dash));
					// The value is rewritten only when it is longer than 9 characters and its last
					// '-' is at index 2. For example, "IP-TCP_80_90" splits on '_' and becomes
					// "IP-TCP_80_any-90". Values with no '_' come out unchanged.
					if (acl_lines[1].length() > 9 && acl_lines[1].lastIndexOf(dash) == 2) {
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

		// This echoes the line that ended the loop: the blank separator, or null when input ran
		// out.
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

		int should_title_num = 1;
		String acl_line = null;

		if (check_func(reader, writer, "ACL Name", 1) != should_title_num) {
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
				// Only the first two tokens are kept. Further tokens on the line are dropped.
				FileReadWrite.writerln(writer, acl_lines[0] + "=\t\t" + acl_lines[1]);	
			}
		}

		// This echoes the line that ended the loop: the blank separator, or null when input ran
		// out.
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
		
		int should_title_num = 1;
		String port_title = null;
		String trk_title = null;
		
		if (check_func(reader, writer, "ACL Port Attachment", 1) != should_title_num) {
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
			// There are three ways out of the port loop. End of input returns without writing
			// anything. An empty line is echoed and returns. The end-of-file marker sets the flag
			// and returns without being written.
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
				// A title must be exactly three tokens. The second token must equal "[Port" or
				// start with "[Trk". With a leading space, split yields an empty first token, and
				// that token counts toward the three.
				if (port_titles.length != port_title_num) {
					System.out.println("port_title = " + port_title);					
					System.out.println("port_title.length = " + port_title.length());
					System.out.println("port_titles.length = " + port_titles.length);
					return -88;
				} else if (port_titles[1].equals("[Port") || port_titles[1].substring(0, 4).equals("[Trk")) {
			
				}	else {
					System.out.println(port_titles[1].substring(0, 4));
					return -88;
				}

				/* writer port title */
				FileReadWrite.writerln(writer, port_title);

				/* writer port info */
				FileReadWrite.read_write_equal(reader, writer, 2);

				/* a non-empty line ends the port block, an empty one is kept as a blank line */
				if ((trk_title = FileReadWrite.read_line(reader)) != null && trk_title.length() != 0) {
					// The first non-empty line after a port block ends the port section. It is
					// carried in trk_title into the Trk loop below. A null line falls through, so
					// the next read returns.
					break;
				}
				// The blank line consumed by the check above is written back here.
				writer.newLine();
			}
		}
		/*=======================================================*/

		/*=================convert Trk setting===================*/
		/* string check */
		/* [Trk */
		while(trk_title.length() > 6 && trk_title.substring(2, 6).equals("[Trk")) {
			
			// Trk titles are matched differently from port titles. "[Trk" must start at index 2 of
			// the raw line, and the line must be longer than 6 characters.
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
		
		// Reader is never used here, so this method consumes no input. The whole section comes
		// from fixed text.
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
		
		int should_title_num = 1;
		
		if (check_func(reader, writer, "Power Over Ethernet", 1) != should_title_num) {
			return -89;
		}

		/*==============================================================*/
		FileReadWrite.writerln(writer, "[Power Over Ethernet]");

		// A fixed budget entry (720, range 30 to 1000) is inserted between the first copied value
		// and the rest. This differs from the defaults in convert_power_over_ethernet_write (1440,
		// range 30 to 1776).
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
		
		int should_title_num = 1;
		String port_title = null;
		String[] port_titles = null;
		
		if (check_func(reader, writer, "PoE Port Setting", 1) != should_title_num) {
			return -90;
		}

		/*==============================================================*/
		FileReadWrite.read_write_pass(reader, writer, 3);
		String stop_string = "# [POE]: Port Poe Output Mode";
		while (true) {
			port_title = FileReadWrite.read_line(reader);
			// Each port block ends at a line that starts with stop_string; a prefix match is
			// enough. Every other line must be a three-token "[Port" title, followed by one copied
			// value line.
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

		// This section is three blocks, each closed by its own marker line. A fourth block closes
		// on a blank line.
		FileReadWrite.read_write_pass(reader, writer, 3);
		stop_string = "# [POE]: Port Poe Power Allocation";
		while (true) {
			port_title = FileReadWrite.read_line(reader);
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
			if (((port_title.length() >= stop_string.length()) && port_title.substring(0, stop_string.length()).equals(stop_string))) {
				// Here the marker is written before the break rather than after the loop. The
				// output matches the two earlier blocks.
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

		// The last block has no marker. It ends at the first empty line or at end of input, like
		// the other sections.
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

		// This echoes the line that ended the loop: the blank separator, or null when input ran
		// out.
		FileReadWrite.writerln(writer, port_title);
		return 1;				
	}
	/*==============================================================*/

} // ConfigConvertFunc
