/*
 * Supplies patient result rows for concepts, either from a local cache folder DATAFSRV under the
 * working directory or from database queries through DBUtils. CopyDataLocally fills the cache with
 * one text file per concept type, named by GetEncodedName. The readers and counters then parse
 * those files as tab-separated patient, result and time columns. Every path filters rows by the
 * shared DateLimit. Errors are shown in a Swing dialog, and each method then returns null, a
 * partial list or a count, depending on the method.
 */
package garrimex;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.swing.JOptionPane;

public class ConceptDataProvider
{
    public ConceptDataProvider()
    {
    }

    /**
     * Shared lower time limit. Readers keep only rows strictly after it, and database queries
     * receive it formatted as yyyy/MM/dd HH:mm:ss. The deprecated Date(String) constructor reads
     * this value in the local time zone, while row times are read as GMT.
     */
    public static Date
    DateLimit = new Date("1970/01/01");

    /**
     * Collects a concept's result rows and returns them grouped by patient and ordered by time.
     * With no group elements it uses the concept's own ArrResults. Otherwise it uses only the
     * elements' ArrResults and skips its own. Each entry is cast to ConceptTypeDataRow, so any
     * other object throws.
     */
    public static ArrayList<ConceptTypeDataRow> GetConceptTypeData(ConceptTypeObject cto)
    {
        ArrayList<ConceptTypeDataRow>
        dt = new ArrayList<ConceptTypeDataRow>();
        if(cto.GroupElements==null)
        {
            for(int j=0;j<cto.ArrResults.size();j++)
            {

                dt.add((ConceptTypeDataRow)cto.ArrResults.get(j));

            }
            return ConceptTypeDataRow.Sort(dt);
        }
        for(int i=0;i<cto.GroupElements.size();i++)
        {

            ConceptTypeObject
            co = cto.GroupElements.get(i);

            for(int j=0;j<co.ArrResults.size();j++)
            {

                dt.add((ConceptTypeDataRow)co.ArrResults.get(j));

            }

        }

        return ConceptTypeDataRow.Sort(dt);

    }

    /**
     * Works like the single-concept branch of GetConceptTypeData and ignores any group elements
     * the object has.
     */
    public static ArrayList<ConceptTypeDataRow> GetConceptTypeDataINDV(ConceptTypeObject cto)
    {
        ArrayList<ConceptTypeDataRow>
        dt = new ArrayList<ConceptTypeDataRow>();

            for(int j=0;j<cto.ArrResults.size();j++)
            {

                dt.add((ConceptTypeDataRow)cto.ArrResults.get(j));

            }

        return ConceptTypeDataRow.Sort(dt);

    }

    /**
     * Loads rows for a concept: LAB and DGN come from the local cache file, and the other types
     * come from a group database query. Returns null on any error or when a stop is requested.
     */
    public static ArrayList<ConceptTypeDataRow> GetConceptTypeData_OBS(ConceptTypeObject cto)
    {
        ArrayList
        dt = new ArrayList();

        try
        {
            File dir = new File(".");

            String
            startupPath = dir.getCanonicalPath();

            // LAB and DGN read the file that CopyDataLocally writes. If that file is missing, the
            // open fails into the catch and null is returned.
            if(cto.Type == ConceptType.LAB || cto.Type == ConceptType.DGN)
            {
                BufferedReader
                sr = new BufferedReader(new FileReader(startupPath + File.separator +"DATAFSRV" + File.separator + GetEncodedName(cto.TypeName) + ".txt"));
                String line = null;
                try
                {
                    while( (line= sr.readLine()) != null)
                    {
                        if(line.equals(""))
                        {
                            continue;
                        }

                        // When the shared stop flag GlobalVars.toStopCalc is set, reading ends and
                        // null is returned instead of a partial list; the finally block still
                        // closes the reader.
                        if(GlobalVars.toStopCalc)
                        {
                            return null;
                        }

                        ConceptTypeDataRow
                        row = new ConceptTypeDataRow();

                        String[]
                        lnArr = line.split("\t");

                        row.Patient = lnArr[0];

                        row.Result = Float.parseFloat(lnArr[1]);

                        // Dashes are turned into slashes and " GMT" is appended before the
                        // deprecated Date(String) parser runs, so the stored time is read as UTC
                        // and not in the local zone.
                        row.Time=new Date(lnArr[2].replace("-","/") +  " GMT");

                        // Date.after is strict, so a row stamped exactly at DateLimit is dropped.
                        if( row.Time.after(DateLimit) )
                        {
                            dt.add(row);
                        }


                    }
                }
                finally
                {
                    sr.close();
                }
            }
            else
            { // group
               DateFormat 
               myformat = new SimpleDateFormat ( "yyyy/MM/dd HH:mm:ss" );


               // This branch handles GROUP, DGNGROUP and EXPRESSION. Only DGNGROUP is queried with
               // the DGN tag; the others are sent as LB.
               String
               tp = "LB";

               if(cto.Type == ConceptType.DGNGROUP)
               {
                  tp = "DGN";
               }

               // The path key is shortened before the query: a key starting \\i2b2\RPDR\Labtests\
               // becomes \i2b2\Labtests\, and the same happens for Diagnoses. The date limit is
               // passed as formatted text.
               dt = DBUtils.GetGroupConceptData_JDBC(cto.FullPathKey.replace("\\\\i2b2\\RPDR\\Labtests\\",
                                                                        "\\i2b2\\Labtests\\").replace("\\\\i2b2\\RPDR\\Diagnoses\\",
                                                                                                      "\\i2b2\\Diagnoses\\"),
                                                                                                      myformat.format(DateLimit),
                                                                                                      tp);
            }

            // In the group branch this is exactly the list DBUtils returned, without the sort that
            // GetConceptTypeData applies.
            return dt;
        }
        catch(Exception ex)
        {
           // Any failure, from a missing file to a bad number or date, shows the error and returns
           // null. Callers therefore have to check for null, just as they do after a stop request.
           JOptionPane.showMessageDialog(null,ex.toString());
           return null;
        }


    }

    /**
     * Reads the cache file for one type name directly, without checking the concept type, and
     * applies the same DateLimit filter and stop flag as GetConceptTypeData_OBS. Unlike that
     * method, a read or parse failure returns the rows gathered so far instead of null.
     */
    public static ArrayList<ConceptTypeDataRow> GetConceptTypeDataINDV_OBS(String type)
    {
        ArrayList
        dt = new ArrayList();

        try
        {
            File dir = new File(".");

            String
            startupPath = dir.getCanonicalPath();

            BufferedReader
            sr = new BufferedReader(new FileReader(startupPath + File.separator +"DATAFSRV" + File.separator + GetEncodedName(type) + ".txt"));

            try
            {
                String line = null;
                while( (line= sr.readLine()) != null)
                {
                    if(line.equals(""))
                    {
                        continue;
                    }

                    // A stop request still returns null here, even though errors return a list.
                    if(GlobalVars.toStopCalc)
                    {
                        return null;
                    }

                    ConceptTypeDataRow
                    row = new ConceptTypeDataRow();

                    String[]
                    lnArr = line.split("\t");

                    row.Patient = lnArr[0];

                    row.Result = Float.parseFloat(lnArr[1]);

                    row.Time=new Date(lnArr[2].replace("-","/") +  " GMT");

                    if( row.Time.after(DateLimit) )
                    {
                       dt.add(row);
                    }

                }
            }
            finally
            {
                sr.close();
            }


            return dt;
        }
        catch(Exception ex)
        {
           JOptionPane.showMessageDialog(null,ex.toString());
        }

        return dt;
    }


    /**
     * Makes a type name usable as a file name by escaping three characters; for example a|b/c:d
     * becomes a^mb^bc^cd.
     */
    public static String GetEncodedName(String labtype)
    {
        return labtype.replace("|","^m").replace("/","^b").replace(":","^c");
    }

    /**
     * Refreshes the local cache. A LAB or DGN concept writes its own file, and any other type
     * writes one file for each group element, using that element's own type.
     */
    public static void CopyDataLocally(ConceptTypeObject cto)
    {
       if(cto.Type == ConceptType.LAB || cto.Type == ConceptType.DGN)
       {
          CopyDataLocally(cto.TypeName,cto.Type);
       }
       else
       {
          for(int i=0;i<cto.GroupElements.size();i++)
          {
             ConceptTypeObject
             ctoInGroup = cto.GroupElements.get(i);
             CopyDataLocally(ctoInGroup.TypeName,ctoInGroup.Type);

          }
       }

    }

    /**
     * Queries DBUtils for one concept type's rows after DateLimit and writes the returned text
     * into DATAFSRV as the encoded name plus .txt. The folder is created first if needed.
     */
    private static void CopyDataLocally(String type,ConceptType cType)
    {
         try
         {
             File dir = new File(".");

             String
             startupPath = dir.getCanonicalPath();

             String
             dataPath = startupPath + File.separator +"DATAFSRV" + File.separator;

             if(new File(dataPath).exists() == false)
             {
                //if directory doesn't exist - we create it
                File dataDir = new File(dataPath);
                // mkdir creates only the last folder level; that is enough here because the
                // working directory already exists.
                dataDir.mkdir();
             }

             // FileWriter without append truncates an existing cache file as soon as it opens, so
             // a query that fails afterwards leaves the file empty.
             BufferedWriter
             sw = new BufferedWriter (new FileWriter(startupPath + File.separator +"DATAFSRV" + File.separator + GetEncodedName(type) + ".txt"));

             try
             {
                String
                data;

                String
                tpStr = "LB";

                // Only DGN is tagged DGN; LAB and any other type are sent as LB.
                if(cType == ConceptType.DGN)
                {
                   tpStr = "DGN";
                }

                DateFormat
                myformat = new SimpleDateFormat ( "yyyy/MM/dd HH:mm:ss" );

                // The returned text is written unchanged, and the readers later parse it as
                // tab-separated patient, result and time columns.
                data = DBUtils.GetConceptData_JDBC(type,myformat.format(DateLimit),tpStr);
                sw.write(data);
             }

             finally
             {
                sw.close();
             }
         }

         catch(Exception ex)
         {
             JOptionPane.showMessageDialog(null,ex.toString());
         }

    }


    /**
     * Counts the cached rows for a type that pass the DateLimit filter, without building row
     * objects. It creates DATAFSRV if missing. A missing file or bad line shows a dialog and
     * returns the count reached so far, which is 0 if nothing was read.
     */
    public static int GetConceptTypeDataSize(String type)
    {
       int
       count = 0;

       try
       {
           File dir = new File(".");

           String
           startupPath = dir.getCanonicalPath();

           String
           dataPath = startupPath + File.separator +"DATAFSRV" + File.separator;
           if(new File(dataPath).exists() == false)
           {
              //if directory doesn't exist - we create it
              File dataDir = new File(dataPath);
              dataDir.mkdir();
           }

           BufferedReader
           sr = new BufferedReader(new FileReader(startupPath + File.separator +"DATAFSRV" + File.separator + GetEncodedName(type) + ".txt"));

           try
           {
              String line = null;
              while( (line= sr.readLine()) != null)
              {
                 if(line.equals(""))
                 {
                    continue;
                 }

                 String[]
                 lnArr = line.split("\t");

                 // Parsed as the readers above parse it, so it counts the rows they return.
                 Date
                 time = new Date(lnArr[2].replace("-","/") +  " GMT");
                 if( time.after( DateLimit ) )
                 {
                    count++;
                 }
              }

           }
           finally
           {
              sr.close();
           }

        }
        catch(Exception ex)
        {
           JOptionPane.showMessageDialog(null,ex.toString());
        }

        return count;

    }


    /**
     * Asks the database for row counts. Any type other than GROUP, including DGNGROUP, is counted
     * by its own TypeName. A GROUP sums its elements' counts, so elements with 3 and 5 rows give
     * 8.
     */
    public static int GetConceptTypeDataSizeFromService(ConceptTypeObject cto)
    {
       if(cto.Type !=ConceptType.GROUP)
       {
          return GetConceptTypeDataSizeFromService(cto.TypeName);
       }

       int
       totalCount = 0;

       for(int i=0;i<cto.GroupElements.size();i++)
       {
          ConceptTypeObject
          ctoInGroup = cto.GroupElements.get(i);
          totalCount += GetConceptTypeDataSizeFromService(ctoInGroup.TypeName);
       }

       return totalCount;

    }

    /**
     * Passes the fixed tag UNSET instead of LB or DGN. On a failed query a dialog is shown and 0
     * is returned, which looks the same as an empty concept.
     */
    private static int GetConceptTypeDataSizeFromService(String type)
    {
       int
       count = 0;

       try
       {
          DateFormat myformat = new SimpleDateFormat ( "yyyy/MM/dd HH:mm:ss" );

          return DBUtils.GetConceptSize_JDBC(type,myformat.format(DateLimit),"UNSET");
        }
        catch(Exception ex)
        {
           JOptionPane.showMessageDialog(null,ex.toString());
        }

        return count;

    }

    /**
     * Deletes every entry directly inside DATAFSRV and does nothing if the folder doesn't exist.
     * File.delete removes files and only empty folders, so a non-empty subfolder stays.
     */
    public static void ClearStorage()
    {
        try
        {
            File dir = new File(".");

            String
            startupPath = dir.getCanonicalPath();

            String
            dataPath = startupPath + File.separator +"DATAFSRV" + File.separator;

            if(new File(dataPath).exists() == false)
            {
               return;
            }

            File[]
            files = (new File(dataPath)).listFiles();

            for(int i=0;i<files.length;i++)
            {
                files[i].delete(); //delete forever
            }

       }

       catch(Exception ex)
       {
          JOptionPane.showMessageDialog(null,ex.toString());
       }

    }




}
