package config.convert.tool;

import static config.convert.tool.FileReadWrite.read_line;
import static config.convert.tool.FileReadWrite.read_pass;
import static config.convert.tool.FileReadWrite.read_pass_get_value;
import static config.convert.tool.FileReadWrite.read_write_equal;
import static config.convert.tool.FileReadWrite.read_write_pass;
import static config.convert.tool.FileReadWrite.writerln;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;

import javax.swing.JOptionPane;

/**
 * Converters for the System Identification, Login Mode, GARP Timer, Password Setting,
 * Accessible IP, Port, Network, DHCP retry, Port Trunking, SNMP, LLDP, TFTP and
 * Auto Backup sections.
 */
public class ConfigConvertFunc {
    private static String[] active_port_id;
    private static String[] active_port_id_contain_trunk;
    private static int active_port_num = 0;
    private static int active_port_num_contain_trunk = 0;
    private static int convert_model;
    private static String web_config_buf; 
    private static String web_timeout_buf; 
    /**
     * One shared instance serves every password and SNMP key conversion.
     */
    private static Cryptography crypto = new Cryptography();

    private static int convert_system_identification(BufferedReader reader, BufferedWriter writer) throws IOException{
        String switch_name_line;
        String[] switch_names;
        String switch_name = "";
        /* Check Function */
        if(check_func(reader, writer, "System Identification", 1) != 1)
            return -3;
        /* Modify System Identification */
        writerln(writer, "[System Identification]");
        // Every read uses a fixed line count, so the input must match this layout exactly. One
        // line too many or too few shifts every later copy onto the wrong line.
        read_write_pass(reader, writer, 2);
        switch_name_line = read_line(reader);
        // Token 0 is the key and the rest is the value. A key with no value yields one token and
        // an empty name.
        switch_names = switch_name_line.split("\\s+");
        if(switch_names.length == 1)
            switch_name = "";
        else if(switch_names.length == 2){
            switch_name = switch_names[1];
        }
        else{
            // A name with spaces is joined with nothing between the words, e.g. "SwitchName= Core
            // Sw" gives "CoreSw".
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

        // These skipped lines and the value lines below are not copied to the output. The values
        // are kept only in web_config_buf and web_timeout_buf.
        read_pass(reader, 5);
        web_config_buf = read_pass_get_value(reader);
        read_write_pass(reader, writer, 4);
        read_write_equal(reader, writer, 1);
        // Read web_timeout_buf
        read_pass(reader, 4);
        web_timeout_buf = read_pass_get_value(reader);        
        read_write_pass(reader, writer, 3);
        read_write_equal(reader, writer, 1);
        // Models 1 to 4 keep two more parameters. Model 5 gets the new jumbo-frame options with
        // defaults instead. Any other model gets neither.
        if(convert_model == 2 || convert_model == 1 || convert_model == 4 || convert_model == 3) {        
            read_write_pass(reader, writer, 4);
            read_write_equal(reader, writer, 1);
            
            read_write_pass(reader, writer, 3);
            read_write_equal(reader, writer,1);
        }
        else if(convert_model == 5) {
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
     * The reader is not used. The whole section is new, and the login mode defaults to 0, the
     * menu.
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
        admin_passwords = read_line(reader).split("\\s+");
        // The stored value is decrypted only to measure its length. When it is long enough, the
        // original encrypted text is written back unchanged. A line with no value after the key
        // has no element 1, so the value must be present.
        admin_password = crypto.DataDecrypt(admin_passwords[1], admin_passwords[1].length());
        System.out.println("Admin Password Length = \""+admin_password.length()+"\"");
        /* If admin password length < 4, occurs error. Set to the default password.*/
        if(admin_password.length()<4){
            int passward_error_handle = JOptionPane.showConfirmDialog(null, file_name+":\r\n"+"The admin password is too short!! Set to \"changeme\" or cancel?", "Password Error", JOptionPane.YES_NO_OPTION);

            // With YES_NO_OPTION, "Yes" returns YES_OPTION, which has the same value as OK_OPTION.
            // "No" and closing the dialog both count as cancel and abort the whole section with
            // -6.
            if(passward_error_handle!=JOptionPane.OK_OPTION)
                return -6;
            // The replacement is encrypted with a length argument of 16. The SNMP keys use 40.
            admin_passwords[1] = crypto.DataEncrypt("changeme", "changeme".length(),16);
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
        user_passwords = read_line(reader).split("\\s+");
        // The same rule as the admin account applies here. A value that decrypts to fewer than 4
        // characters needs the user to confirm the default, or the conversion stops.
        user_password = crypto.DataDecrypt(user_passwords[1], user_passwords[1].length());
        System.out.println("User Password Length = \""+user_password.length()+"\"");
        /* If user password length < 4, occurs error. Set to the default password.*/
        if(user_password.length()<4){
            System.out.println("User Password Length Error!!");

            int passward_error_handle = JOptionPane.showConfirmDialog(null, file_name+":\r\n"+"The user password is too short!! Set to \"changeme\" or cancel?", "Password Error", JOptionPane.YES_NO_OPTION);

            if(passward_error_handle!=JOptionPane.OK_OPTION)                  
                return -6; 
            user_passwords[1] = crypto.DataEncrypt("changeme", "changeme".length(),16);
        }
        writerln(writer, "PasswordEncryp_2=\t\t"+user_passwords[1]);
        return 1;
    }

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
    private static int convert_port(BufferedReader reader, BufferedWriter writer) throws IOException{
        String[] port_titles;
        String port_title;
        /* Check Function */
        if(check_func(reader, writer, "Port", 1) != 1)
            return -8;
        writerln(writer, "[Port]");
        System.out.println("[Port]");
        read_write_pass(reader, writer, 23);

        // The count restarts on every call, so ids from an earlier file are overwritten rather
        // than appended.
        active_port_num = 0;
        do{
            port_title = read_line(reader);		
            if((port_title==null)||(port_title.length() == 0))
                break;
            port_titles = port_title.split("\\s+");
            // A two-token header such as "# [Trk1]" can only match the trunk branch. The "[Port"
            // branch needs a third token for the id.
            if((port_titles.length == 2)||(port_titles.length == 3)){
                if(port_titles[1].equals("[Port")){
                    writerln(writer, port_title);			
                    System.out.println("active_port_id[] len = "+active_port_id.length);
                    System.out.println("active_port_id["+active_port_num+"] = "+port_titles[2].substring(0, port_titles[2].length()-1));
                    // Header lines split as "# [Port 3]" -> {"#", "[Port", "3]"}. Dropping the
                    // last character keeps "3". The shared array must already be large enough for
                    // every port header, because each one takes the next slot.
                    active_port_id[active_port_num] = port_titles[2].substring(0, port_titles[2].length()-1);
                    active_port_num ++;
                    // A port block holds five key=value lines. A trunk block holds three, a
                    // comment line and one more.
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
            // Each block is followed by one separator line before the next header.
            read_write_pass(reader, writer, 1);
        }while(true);
        // The empty line that ended the list is written through so the section spacing stays the
        // same.
        writerln(writer, port_title);
        return 1;	
    }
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
        if((convert_model == 6)||(convert_model == 1)||(convert_model == 3)||(convert_model == 5)){
            read_write_pass(reader, writer, 4);
            read_write_equal(reader, writer, 1);
        }
        return 1;	
    }

    private static int convert_dhcp_retry_period(BufferedReader reader, BufferedWriter writer) throws IOException{
        /* Rename [Dhcp Retry Period and Retry Times] to [Dhcp Retry Period] */
        if((convert_model == 6)||(convert_model == 5)){
            read_write_pass(reader, writer, 4);
            writerln(writer, "###################################################");
        }
        else if(check_func_change(reader, writer, "Dhcp Retry Period and Retry Times", "Dhcp Retry Period", 1) != 1)
            return -11;
        read_write_equal(reader, writer, 1);
        if((convert_model == 6)||(convert_model == 5)){
            read_write_pass(reader, writer, 2);
        }
        else
            read_pass(reader, 2);
        return 1;
    }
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
                    // Only three-token "[Port n]" headers are accepted here. Each one is recorded
                    // in the trunk-aware id list, separately from the list filled by convert_port.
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
        encrypt_key = read_line(reader);
        admin_encrypt_key = encrypt_key.split("\\s+");
        // A key with no value gets a fixed default ciphertext. Otherwise the plain value is
        // encrypted with a length argument of 40, under the original key name.
        if(admin_encrypt_key.length == 1)
            writerln(writer, "Admin_DataEncryption=\tddd17d6c045025abddd17d6c045025abddd17d6c045025abddd17d6c045025abddd17d6c045025ab59d667a0f43c486ee8d3ea4d4510623d");
        else
            writerln(writer, admin_encrypt_key[0]+"=\t\t"+crypto.DataEncrypt(admin_encrypt_key[1], admin_encrypt_key[1].length(),40));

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
            writerln(writer, user_encrypt_key[0]+"=\t\t"+crypto.DataEncrypt(user_encrypt_key[1], user_encrypt_key[1].length(),40));	

        read_write_pass(reader, writer, 6);
        trap_server = read_pass_get_value(reader);
        // A missing server value is written as an empty setting, so the key is always present in
        // the output.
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

    private static int convert_lldp(BufferedReader reader, BufferedWriter writer) throws IOException{ 
        // One line is copied before the new header so the LLDP block begins after it.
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
    private static int convert_auto_backup_configuration(BufferedReader reader, BufferedWriter writer) throws IOException{
        /* Check Function */
        if(check_func(reader, writer, "Auto Backup Configuration", 1) != 1)
            return -12;
        writerln(writer, "[Auto Backup Configuration]");
        // The first original line is dropped and replaced with the new description. ABCAutoImport
        // keeps its old value. Both new backup options default to 0.
        read_pass(reader, 1);
        writerln(writer, "# [ABCAutoImport]: Auto load the ABC's Configuration when system boot");
        read_write_pass(reader, writer, 2);
        writerln(writer, "ABCAutoImport=\t\t"+read_pass_get_value(reader));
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
}
