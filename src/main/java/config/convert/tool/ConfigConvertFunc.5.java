package config.convert.tool;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;

/**
 * Converts a configuration text file one section at a time by copying, skipping or rewriting lines
 * in a fixed order. Each step expects the reader to be exactly where the previous step left it.
 * State is static and shared between the read and write steps, so only one conversion can run at a
 * time. Methods return 1 on success and a negative code specific to the section otherwise.
 */
public class ConfigConvertFunc {
	
	private static int port_num;
	private static int convert_model;
	private static int egress_rate_limiting_count;
	private static String[] egress_rate_limiting_index_buf;
	private static String[] egress_rate_limiting_value_buf;
	
	private static String bsp_enable_buf;
	private static String include_multicast_buf;
	private static String include_dlf_buf;
	
	/**
	 * Per-port flags gathered across sections; the email warning step adds 2.
	 */
	private static int port_events_action[];
	
	private static int convert_multicast_filtering_behavior(BufferedReader reader,BufferedWriter writer) throws IOException{
		if(check_func(reader,writer,"Multicast Filtering Behavior",1)!=1){
			return -46;
		}
		FileReadWrite.writerln(writer,"[Multicast Filtering Behavior]");
		// Models 1 to 4 and models 5 to 6 have different numbers of header lines. Any other model
		// skips none here.
		if(convert_model==2||convert_model==1||convert_model==4||convert_model==3){
			FileReadWrite.read_write_pass(reader,writer,4);
		}else if(convert_model==6||convert_model==5){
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
					// A title such as "# [Port 1]" splits into three tokens with "[Port" second.
					// Trunk titles are accepted when the second token starts with "[Trk".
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
	private static int convert_multicast_filtering(BufferedReader reader,BufferedWriter writer) throws IOException{
		if(check_func(reader,writer,"Multicast Filtering",2)!=1){
			return -42;
		}
		// The subsections must appear in this order. Each failure maps to its own code, from -43
		// to -46.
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
	private static int convert_egress_rate_limiting_read(BufferedReader reader) throws IOException{
		String port_title;
		egress_rate_limiting_count=0;
		// The buffers hold at most port_num entries, so the section must list no more ports than
		// port_num. Each call allocates them fresh and resets the count.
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
						String mfb_mode=FileReadWrite.read_line(reader);
						String[] mfb_modes=mfb_mode.split("\\s+");
						// Only a line that is all whitespace splits into no tokens.
						if(mfb_modes.length==0){
							System.out.println("mfb_mode.length == 0");
							return -49;
						}
						// The key is expected to be a 15-character prefix followed by the port
						// index. For example, "RLI_EGRESS_SET_3" gives index "3", and the write
						// step puts the index back after that same prefix.
						egress_rate_limiting_index_buf[egress_rate_limiting_count]=mfb_modes[0].substring(15);
						System.out.println("index = \""+egress_rate_limiting_index_buf[egress_rate_limiting_count]+"\"");
						// The value line needs at least two tokens, and the second one is kept as
						// the rate setting.
						egress_rate_limiting_value_buf[egress_rate_limiting_count]=mfb_modes[1];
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
				// A blank line or a 51-character line ends this section too. Here that line is
				// consumed and not written.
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
	 * Reads three values at fixed line offsets, so the line counts must match the input layout
	 * exactly.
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
	
	private static int conver_loop_protection_enable_disable_write(BufferedWriter writer) throws IOException{
		FileReadWrite.writerln(writer,"###################################################");
		FileReadWrite.writerln(writer,"# Loop Protection Enable/Disable                  #");
		FileReadWrite.writerln(writer,"###################################################");
		FileReadWrite.writerln(writer,"[Loop Protection]");
		FileReadWrite.writerln(writer,"# 	--> 0 : Disable");
		FileReadWrite.writerln(writer,"# 	--> 1 : Enable");			
		// The value is fixed and does not come from the input.
		FileReadWrite.writerln(writer,"LOOP_PROTECTION_ENABLE="+"\t0");	
		writer.newLine();
		writer.newLine();
		return 1;
	}
	
	private static int convert_bandwidth_management(BufferedReader reader,BufferedWriter writer) throws IOException{
		if(check_func(reader,writer,"Bandwidth Management",1)!=1){
			return -47;
		}
		FileReadWrite.writerln(writer,"[Bandwidth Management]");
		if(convert_model==2||convert_model==1||convert_model==4||convert_model==3){
			// For models 1 to 4 the egress settings are read here but written only after the loop
			// protection block. The buffers carry the values across, so the output places this
			// section somewhere other than where the input had it.
			if(convert_egress_rate_limiting_read(reader)!=1){
				return -49;
			}
		}else if(convert_model==6||convert_model==5){
			// Models 5 and 6 keep the broadcast storm values so they can be written after the
			// copied block. Two more lines are then skipped.
			if(convert_broadcast_storm_protection_read(reader,writer)!=1){
				return -52;
			}
			FileReadWrite.read_pass(reader,2);
		}
		FileReadWrite.read_pass(reader,3);
		FileReadWrite.read_write_pass(reader,writer,6);
		FileReadWrite.read_write_pass(reader,writer,2);
		FileReadWrite.read_write_equal(reader,writer,1);
		FileReadWrite.read_write_pass(reader,writer,3);
		FileReadWrite.read_write_equal(reader,writer,1);
		FileReadWrite.read_write_pass(reader,writer,2);
		if((convert_model==5||convert_model==6)){
			if(convert_broadcast_storm_protection_write(writer)!=1){
				return -53;
			}
		}
		// Loop protection is always written as 0 (disabled), whatever the input holds.
		if(conver_loop_protection_enable_disable_write(writer)!=1){
			return -55;
		}		
		if(convert_model==2||convert_model==1||convert_model==4||convert_model==3){
			if(convert_egress_rate_limiting_write(writer)!=1){
				return -50;
			}
		}else if(convert_model==6||convert_model==5){
			// For models 5 and 6 the egress section is copied from the input instead of being
			// rebuilt from buffers.
			if(convert_egress_rate_limiting(reader,writer)!=1){
				return -48;		
			}
		}
		return 1;
	}
	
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
						// Rewrites "key a b" as "key=\t\ta b", so the line needs at least three
						// whitespace-separated tokens.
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
		// Writes the blank or 51-character line that ended the loop.
		FileReadWrite.writerln(writer,port_title);
		return 1;
	}
	private static int convert_rate_limiting(BufferedReader reader,BufferedWriter writer) throws IOException{
		if(convert_model==2||convert_model==1||convert_model==4||convert_model==3){
			FileReadWrite.writerln(writer,"###################################################");
			FileReadWrite.writerln(writer,"# Rate Limiting                                   #");
			FileReadWrite.writerln(writer,"###################################################");
			FileReadWrite.writerln(writer,"#[Rate Limiting]");				
			writer.newLine();
			if(convert_rate_limiting_normal_mode(reader,writer)!=1){
				return -56;
			}
		}else if(convert_model==6||convert_model==5){
			if(convert_ingress_rate_limiting(reader,writer)!=1){
				return -51;
			}
		}
		// Both model branches are followed by the port disabled mode section.
		if(convert_rate_limiting_port_disabled_mode(reader,writer)!=1){
			return -57;
		}
		return 1;
	}
	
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
	 * Copies eight setting groups, each made of three passed-through lines followed by one line
	 * handled by read_write_equal.
	 */
	private static int convert_email_Information_setting(BufferedReader reader,BufferedWriter writer) throws IOException{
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
	
	
	
	private static int convert_email_warning_events_setting_read(BufferedReader reader,BufferedWriter writer) throws IOException{
		
		if(check_func(reader,writer,"Email Warning Events Setting",1)!=1){
			return -62;
		}
		
		// Models 5 and 6 have two fewer lines before the system events value.
		if(convert_model!=5&&convert_model!=6){
			FileReadWrite.read_pass(reader,13);
		}else{
			FileReadWrite.read_pass(reader,11);
		}
		
		String system_events_str=FileReadWrite.read_pass_get_value(reader);
		System.out.println("system_events_str = "+system_events_str);
		// The value is parsed as hex after dropping its first two characters. For example, "0x1F"
		// gives 31.
		int system_event=Integer.parseInt(system_events_str.substring(2),16);
		System.out.println("system_event = "+system_event);
		email_system_event_setting(system_event);
		

		
		FileReadWrite.read_pass(reader,14);
		String port_title;	
		// Unlike the other port loops, only an empty line ends this one. The line that ends it is
		// written out below.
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
							// Any event value other than "0x00" adds 2 to the port's action. The
							// index is the port block's position in the section, so
							// port_events_action must already hold at least that many entries.
							// Other steps may add to the same entry.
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
	
}
