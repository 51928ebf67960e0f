/**
 * Counters shared by loading, registration and reporting; wanting and getting are buckets indexed
 * by course counts zero through four.
 */
public class Statistics{
    public int num_courses;
    public int num_students;
    public int[] wanting = {0, 0, 0, 0, 0};
    public int[] getting = {0, 0, 0, 0, 0};
    public int time_rejections;
    public int capacity_rejections;
    /**
     * Both times are milliseconds measured in main.
     */
    public long load_time;
    public long register_time;
    
    Statistics(){
        num_courses = 0;
        num_students = 0;
        time_rejections = 0;
        capacity_rejections = 0;
    }
}
