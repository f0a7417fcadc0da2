package config.convert.tool;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.text.NumberFormat;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * All conversion state is held in static fields. Two conversions must not run at the same time.
 */
public class ConfigConvertFunc {

    private static String[] active_port_id_contain_trunk;
    private static int active_port_num_contain_trunk = 0;

    /**
     * Selects the optional sections: 1, 2 and 5 get PROFINET; 2 and 4 get routing and ACL; 3, 4
     * and 6 get PoE.
     */
    private static int convert_model;
    /**
     * -1 means no loop protection value was stored. Only 0 and 1 are accepted at the end of a
     * conversion.
     */
    private static int loop_protection_enable_buf = -1;
    /**
     * Once this is true, the trailing copy loop in convert_config is skipped.
     */
    private static boolean end_of_file_flag = false;
    private static int port_events[];
    private static int port_event_rx_threshold[];
    private static int port_event_traffic_duration[];
    private static int port_events_action[];
    /**
     * Counts lines during a conversion. It is public, reset to 0 when a conversion starts and
     * printed when it ends.
     */
    public static int line_num;

    private static int convert_port_event_settings(BufferedReader reader,BufferedWriter writer) throws IOException{
        NumberFormat num_format = NumberFormat.getInstance();
        num_format.setGroupingUsed(false);
        num_format.setMaximumIntegerDigits(10);
        num_format.setMinimumIntegerDigits(10);

        FileReadWrite.writerln(writer,"###################################################");
        FileReadWrite.writerln(writer,"# Port Event Settings                           #");
        FileReadWrite.writerln(writer,"###################################################");
        FileReadWrite.writerln(writer,"[Port Event]");

        // Each per-port array must hold at least active_port_num_contain_trunk entries. Index i
        // pairs a port id with its event values.
        for(int i = 0; i < active_port_num_contain_trunk; i++){
            FileReadWrite.writerln(writer,"# [Port " + active_port_id_contain_trunk[i] + " Event Settings]");
            // event mask is written with 0x10000000 added, action as a padded hex value
            FileReadWrite.writerln(writer,"PORT_EVENT_" + active_port_id_contain_trunk[i] + "=\t\t1," + "0x" + Integer.toHexString(268435456 + port_events[i]) + 
                    "," + String.format("%1$0#10x",port_events_action[i]) + "," + port_event_rx_threshold[i] + "," + port_event_traffic_duration[i] + ",4");
            writer.newLine();

        }

        // This always returns 1. Any other value would end the conversion with -96.
        return 1;
    }

    /**
     * Converts one configuration file into the output file, section by section. Returns 1 on
     * success and a negative code naming the section that failed. The row argument is only
     * printed.
     */
    public static int convert_config(int row, File convert_in_file, File convert_out_file){
        System.out.println("convert_config(" + row + ", " + convert_in_file.getAbsolutePath() + ", " + convert_out_file.getAbsolutePath() + ")");
        System.out.println("convert_model = \""+convert_model+"\"");
        try{
            BufferedReader reader = new BufferedReader(new FileReader(convert_in_file));
            BufferedWriter writer = new BufferedWriter(new FileWriter(convert_out_file));
            System.out.println("output file: \"" + convert_out_file.getAbsolutePath() + "\"");

            String buf;
            String converted_model_name;
            String[] convert_model_file,model;

            // This is reset at the start of every conversion and printed when the conversion
            // finishes.
            line_num=0;
            // The first two lines are handled by read_write_pass before the model line is read.
            FileReadWrite.read_write_pass(reader,writer,2);
            // The third line holds a key and a model name separated by whitespace. A missing line
            // or a line with fewer than two tokens throws a runtime exception, which these catch
            // blocks do not handle.
            buf = FileReadWrite.read_line(reader);
            convert_model_file = buf.split("\\s+");
            model = convert_model_file[1].split("-");

            // When check_model yields null, the result is -1. At this point FileWriter has already
            // created or truncated the output file.
            if(check_model(convert_model_file[1]) != null){
                converted_model_name = null;
            }
            else{
                reader.close();
                writer.close();
                return -1;
            }
            system_event_initialize();
            port_event_initialize();
            // the converted model name gets an "A" after its second segment
            if(model.length >= 2)
                converted_model_name = convert_model_file[0] + "=\t\t" + model[0] + "-" + model[1] + "A";
            // Segments after the second are appended unchanged. For example, key K with value
            // AB-12-X becomes K=\t\tAB-12A-X.
            for(int i = 2;i < model.length; i++){
                converted_model_name += "-"+model[i];
            }
            FileReadWrite.writerln(writer,converted_model_name);
            writer.newLine();

            int error_num;

            // Each converter returns 1 on success. Several checks here match only one specific
            // code, so any other non-1 result lets conversion go on, while checks written as != 1
            // stop on any other result.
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
            // The sections share one reader and consume the input in sequence, so they must stay
            // in the same order as the input file.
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

            // From here on, some sections return their own error code, and others are mapped to a
            // fixed code for that section.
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
                return -24;
            }
            if((error_num=convert_auto_warning_setting(reader,writer)) != 1){
                reader.close();
                writer.close();
                return error_num;
            }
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
            // The PROFINET section is read only for models 1, 2 and 5.
            if((convert_model == 2) || (convert_model == 1) || (convert_model == 5)){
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
            // Models 2 and 4 carry the routing sections: interface, RIP, static route, VRRP, OSPF,
            // DVMRP and PIM. All of them are read inside this block.
            if((convert_model == 2) || (convert_model == 4)){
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
            if((error_num=convert_dhcp_option_82(reader,writer)) != 1){ 
                reader.close();
                writer.close();
                return -85;
            }
            // Models 3 and 4 use a single PoE writer. Model 6 reads the full set of PoE sections.
            if((convert_model == 4) || (convert_model == 3)){
                if((error_num=convert_power_over_ethernet_write(reader,writer)) != 1){
                    reader.close();
                    writer.close();
                    return -89;
                }
            }
            else if(convert_model == 6){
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
                    // Only after the warning settings succeed, two more input lines are skipped.
                    FileReadWrite.read_pass(reader,2);
                }
            }
            if((error_num=convert_loop_protection_enable_disable_read(reader,writer)) != 1){
                reader.close();
                writer.close();
                return -54;
            }
            // The ACL sections are present only for models 2 and 4.
            if((convert_model == 2) || (convert_model == 4)){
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
            // This step writes output only and takes nothing from the reader.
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
            // The rest of the input is copied unchanged up to the end marker. The marker line
            // itself is not copied; it is rewritten below, followed by "[End of File]".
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
            // When no marker is found before the input ends, the result is -1.
            if(end_of_file_flag){
                FileReadWrite.writerln(writer,"# ----------End of File----------");
                FileReadWrite.writerln(writer,"[End of File]");
            }
            else{
                return -1;
            }

            reader.close();
            writer.close();

            // Only 0 and 1 are accepted. The initial -1 is kept when no value was stored, and that
            // ends the conversion with -55.
            if(loop_protection_enable_buf == 0 || loop_protection_enable_buf == 1){
                if(loop_protection_enable_buf==1){
                    System.out.println("Loop Protection is enable!!");
                    // This runs after both streams are closed, so the rewrite sees the fully
                    // flushed output file.
                    if(reset_loop_protection_enable(convert_out_file) != 1)
                        return -55;
                }
            }
            else
                return -55;   

        }catch (FileNotFoundException ex) {
            // I/O errors are only logged here. Control then falls through to the final return 1.
            Logger.getLogger(ConverterForm.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IOException ex) {
            Logger.getLogger(ConverterForm.class.getName()).log(Level.SEVERE, null, ex);
        }
        System.out.println("line_num = "+line_num);
        return 1;
    }

}
